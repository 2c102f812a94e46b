package com.ixvivo.gallerypro.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog3.ConfirmDialog;
import app.dialog3.OptionsDialog;
import app.adapter.MediaGridAdapter;
import app.resources2.Layout;
import app.resources2.ViewIds;
import dao.MediaDao;
import models.Medium;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The folder screen opened from Home on a folder of three photos. */
@RunWith(RobolectricTestRunner.class)
public class DirMediaActivityTest {
    private final File folder = new File(Environment.getExternalStorageDirectory(), "DCIM/Trip");
    /**
     * Replaced by every open(), so after a reopen the tests talk to the newest screen.
     */
    private DirMediaActivity2 activity;
    private ActivityController<DirMediaActivity2> controller;

    @Before
    public void openFolder() throws Exception {
        // The permission and the "media" authority are in place before any screen is built, since
        // setup already loads the folder.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        Robolectric.setupContentProvider(host.MediaStoreStandIn.class, "media");
        assertTrue(folder.mkdirs());
        // a.jpg is 30 bytes at 3,000 s, c.jpg 20 bytes at 2,000 s, b.jpg 10 bytes at 1,000 s, so
        // date order is a, c, b and size order b, c, a.
        photo("a.jpg", 30, 3);
        photo("b.jpg", 10, 1);
        photo("c.jpg", 20, 2);
        open(folder.getPath());
        // Newest first: the default order is by date modified, descending.
        awaitNames("[a.jpg, c.jpg, b.jpg]");
    }

    /** Opens the folder screen as Home does. */
    private void open(String directory) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DirMediaActivity2.class)
                .putExtra("skip_authentication", true).putExtra("isOnlyVideo", false).putExtra("directory", directory);
        // setup() runs the screen through create, start and resume, so loading has begun when open
        // returns.
        controller = Robolectric.buildActivity(DirMediaActivity2.class, intent).setup();
        activity = controller.get();
    }

    @Test
    public void theRecycleBinListsWhatWasBinnedAndEmptyingClearsIt() {
        MediaDao dao = extensions.DirectoryUtilsKt.getMediaDao(activity);
        // Waits until the media dao holds the folder's three items before binning one.
        waitFor(() -> dao.getMediaByFolder(folder.getPath()).size() == 3);
        boolean[] binned = {false};
        // The callback receives an Object that is cast to Boolean; binned stays false until it
        // reports success.
        activity.moveToRecycleBinAsync(new ArrayList<>(List.of(new File(folder, "a.jpg").getPath())), ok -> binned[0] = (Boolean) ok);
        waitFor(() -> binned[0]);
        open("recycle_bin");
        awaitNames("[a.jpg]");
        // Reopening the bin must list the same single item again.
        open("recycle_bin");
        awaitNames("[a.jpg]");
        assertEquals(View.VISIBLE, activity.getBinding().btnEmptyRecyclebin.getVisibility());
        activity.getBinding().btnEmptyRecyclebin.performClick();
        ShadowLooper.idleMainLooper();
        // Confirms through whichever ConfirmDialog the empty button put up.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ConfirmDialog) ((ConfirmDialog) f).getBinding().positiveButton.performClick();
        }
        awaitNames("[]");
        assertTrue(dao.getRecycleBin().isEmpty());
        // Emptying clears both the bin's dao records and its directory under the app's files dir.
        assertFalse(new File(activity.getFilesDir(), "recycle_bin").exists());
    }

    @Test
    public void tappingAnItemOpensTheViewerAtIt() {
        // Position 1 in newest-first order is c.jpg, which the viewer intent must carry as "path".
        holder(1).performClick();
        Intent viewer = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(ViewPagerActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(new File(folder, "c.jpg").getPath(), viewer.getStringExtra("path"));
    }

    @Test
    public void sortFlipsOnASecondTapAndIsKeptPerFolder() {
        // The default is date descending, so the first Name tap sorts names descending and the
        // second ascending. Size then keeps ascending (b 10, c 20, a 30), and its second tap
        // reverses it.
        sortBy("Name");
        awaitNames("[c.jpg, b.jpg, a.jpg]");
        sortBy("Name");
        awaitNames("[a.jpg, b.jpg, c.jpg]");
        sortBy("Size");
        awaitNames("[b.jpg, c.jpg, a.jpg]");
        sortBy("Size");
        awaitNames("[a.jpg, c.jpg, b.jpg]");
        // The two values differ, showing the order was saved under this folder's path and not its
        // parent's.
        assertEquals(1028, extensions.DirectoryUtilsKt.getConfig(activity).getFolderSorting(folder.getPath()));
        assertEquals(1026, extensions.DirectoryUtilsKt.getConfig(activity).getFolderSorting(folder.getParent()));
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void optionsSwitchToListAndSetTheColumnCount() {
        option("List");
        // The same layout manager stays in place across both option changes, so its span count is
        // polled directly.
        GridLayoutManager layout = (GridLayoutManager) grid().getLayoutManager();
        waitFor(() -> layout.getSpanCount() == 1);
        assertEquals(Layout.card_media_list_king, grid().getAdapter().getItemViewType(0));
        option("Column Count");
        option("4 Column");
        waitFor(() -> layout.getSpanCount() == 4);
        assertEquals(Layout.card_photo, grid().getAdapter().getItemViewType(0));
        // A list of another length handed over with a column change shows its own rows.
        MediaGridAdapter adapter = (MediaGridAdapter) grid().getAdapter();
        // The raw casts let a plain two-item ArrayList go to setItems. After layout and a second
        // of looper time, the grid must show two rows, not the former three.
        adapter.setItems((ArrayList) new ArrayList<>(adapter.getItems().subList(0, 2)), true);
        layout(grid());
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(2, grid().getChildCount());
    }

    @Test
    public void theOptionsSheetStaysAndWorksWhenThePhoneIsTurned() {
        activity.getBinding().btnOption.performClick();
        ShadowLooper.idleMainLooper();
        OptionsDialog before = sheet();
        Configuration landscape = new Configuration(activity.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        landscape.screenWidthDp = 800;
        landscape.screenHeightDp = 400;
        // The activity must take the change itself: same instance, same sheet, and the sheet still
        // answers a tap.
        controller.configurationChange(landscape);
        assertSame(activity, controller.get());
        assertSame(before, sheet());
        option("List");
        waitFor(() -> ((GridLayoutManager) grid().getLayoutManager()).getSpanCount() == 1);
    }

    @Test
    public void searchFiltersTheGridAndASortDuringItKeepsTheMatchesOnly() {
        activity.getBinding().btnSearch.performClick();
        // "b." matches only b.jpg, and the filter applies without waiting.
        activity.getBinding().viewSearchBar.search.setText("b.");
        assertEquals("[b.jpg]", names());
        sortBy("Name");
        // The companion's media list is resorted behind the search (c.jpg first after Name), yet
        // the grid must keep only the match; closing search then shows the full sorted list.
        waitFor(() -> ((Medium) DirMediaActivity2.Companion.getMediaList().get(0)).getName().equals("c.jpg"));
        ShadowLooper.idleMainLooper();
        assertEquals("[b.jpg]", names());
        activity.getBinding().viewSearchBar.btnCloseSearch.performClick();
        awaitNames("[c.jpg, b.jpg, a.jpg]");
    }

    @Test
    public void slideshowFromTheOptionsStartsTheViewerInSlideshow() {
        option("Slide Show");
        Intent viewer = Shadows.shadowOf(activity).getNextStartedActivity();
        // The slideshow starts at a.jpg, the first item of the default order, and a viewer built
        // from that intent must enter slideshow mode.
        assertEquals(new File(folder, "a.jpg").getPath(), viewer.getStringExtra("path"));
        ViewPagerActivity pager = Robolectric.buildActivity(ViewPagerActivity.class, viewer).setup().get();
        waitFor(pager::isSlideshowActive);
    }

    private RecyclerView grid() {
        return activity.getBinding().mediaGrid;
    }

    /**
     * Reads the adapter's items, so it works without layout; with no adapter it gives "[]".
     */
    private String names() {
        List<String> names = new ArrayList<>();
        MediaGridAdapter adapter = (MediaGridAdapter) grid().getAdapter();
        if (adapter != null) for (Object item : adapter.getItems()) names.add(((Medium) item).getName());
        return names.toString();
    }

    private void awaitNames(String expected) {
        // poll gives up silently, so this assert reports the last list seen against the expected
        // one.
        poll(() -> names().equals(expected));
        assertEquals(expected, names());
    }

    private View holder(int position) {
        layout(grid());
        // Laid out first so a view holder exists for that position.
        return grid().findViewHolderForAdapterPosition(position).itemView;
    }

    private void sortBy(String label) {
        activity.getBinding().btnSort.performClick();
        ShadowLooper.idleMainLooper();
        click(activity.findViewById(ViewIds.sortFloatingRv), label);
    }

    /** Opens the options sheet unless one is up, and taps its row with that text. */
    private void option(String label) {
        OptionsDialog sheet = sheet();
        if (sheet == null) {
            activity.getBinding().btnOption.performClick();
            ShadowLooper.idleMainLooper();
            sheet = sheet();
        }
        click(sheet.getOptionsBinding().rvOptions, label);
        ShadowLooper.idleMainLooper();
    }

    private OptionsDialog sheet() {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Skips sheets being removed, so one closing after a tap is not taken for the live
            // one.
            if (f instanceof OptionsDialog && f.isAdded() && !f.isRemoving()) return (OptionsDialog) f;
        }
        return null;
    }

    /** Binds each row of the list's adapter as the list would and taps the one showing that text. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void click(RecyclerView list, String label) {
        // Rows are created and bound off-screen instead of laid out, so a row past the visible
        // area can still be tapped; no match ends in an AssertionError naming the label.
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            if (label.equals(((TextView) row.itemView.findViewById(ViewIds.textView)).getText().toString())) {
                row.itemView.performClick();
                return;
            }
        }
        throw new AssertionError("no row " + label);
    }

    private static void layout(View view) {
        // Exact 1080 width and unspecified height let the grid grow tall enough to attach every
        // row.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
    }

    private static void waitFor(BooleanSupplier condition) {
        poll(condition);
        assertTrue("timed out", condition.getAsBoolean());
    }

    private static void poll(BooleanSupplier condition) {
        // At most 100 rounds of idling plus a 30 ms sleep, about three seconds, so background work
        // and the results it posts both get time.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** A photo of that many bytes, modified that many thousand seconds after the epoch. */
    private void photo(String name, int bytes, int modified) throws Exception {
        File file = new File(folder, name);
        Files.write(file.toPath(), new byte[bytes]);
        // setLastModified takes milliseconds: modified 2 gives 2,000,000 ms, which is 2,000
        // seconds.
        assertTrue(file.setLastModified(modified * 1_000_000L));
    }
}
