/*
 * Builds two album folders on Robolectric's external storage and reaches the albums screen through
 * Home's options sheet. It then waits for the grid to list Camera, then Trip. Each test acts on
 * the cards: a long press opens the "albumActions" sheet, whose rows carry their label's string
 * id, and each follow-up sheet is found by its fragment tag. Results are checked on disk and in
 * the grid, with polling where work runs in the background. Home is torn down after every test.
 */
package com.ixvivo.gallerypro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.nio.file.Files;

import app.dialog2.BaseBottomSheetDialog;
import app.dialog3.OptionsDialog;
import app.resources2.StringIds;
import app.resources2.ViewIds;
import com.ixvivo.gallerypro.home.DirMediaActivityTest;
import com.ixvivo.gallerypro.home.HomeActivity;
import gallery.Album;
import extensions.DirectoryUtilsKt;

/** The albums screen, opened from Home's options after the launch, with two albums (DCIM/Camera with two photos, Pictures/Trip with one). */
@RunWith(RobolectricTestRunner.class)
public class AlbumsScreenTest {
    private final File storage = Environment.getExternalStorageDirectory();
    private final File camera = new File(storage, "DCIM/Camera");
    private final File trip = new File(storage, "Pictures/Trip");
    private MainActivity activity;
    private RecyclerView grid;
    private org.robolectric.android.controller.ActivityController<HomeActivity> home;

    @Before
    public void twoAlbums() throws Exception {
        // Reuses another class's setup step before this one adds its own permission, provider and
        // files.
        new LockFromSettingsTest().permissionHeldAndConfigFresh();
        Application app = org.robolectric.RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        // Registers host.MediaStoreStandIn for the "media" authority, so the app's MediaStore
        // queries get answers here.
        Robolectric.setupContentProvider(host.MediaStoreStandIn.class, "media");
        // StatFs calls on the storage root return these block counts: 200,000 in all, 100,000 free
        // and 100,000 available.
        ShadowStatFs.registerStats(storage, 200_000, 100_000, 100_000);
        // mkdirs returns false for a folder that already exists, so leftovers from an earlier run
        // fail the setup here.
        assertTrue(camera.mkdirs() && trip.mkdirs());
        byte[] jpeg = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, 1, 2, 3, (byte) 0xFF, (byte) 0xD9};
        Files.write(new File(camera, "IMG_1.jpg").toPath(), jpeg);
        Files.write(new File(camera, "IMG_2.jpg").toPath(), jpeg);
        Files.write(new File(trip, "beach.jpg").toPath(), jpeg);
        // Launcher, then Home's options sheet: Albums.
        home = Robolectric.buildActivity(HomeActivity.class, LockFromSettingsTest.launch(new Splash[1])).setup();
        home.get().getBinding().btnOption.performClick();
        // Idling lets the options sheet's fragment transaction commit before the sheet is looked
        // up.
        ShadowLooper.idleMainLooper();
        OptionsDialog options = (OptionsDialog) home.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof OptionsDialog).findFirst().get();
        DirMediaActivityTest.click(options.getOptionsBinding().rvOptions, "Albums");
        // Robolectric only records the activity Home starts, so MainActivity is built from that
        // recorded intent.
        activity = Robolectric.buildActivity(MainActivity.class, Shadows.shadowOf(home.get()).getNextStartedActivity()).setup().get();
        grid = activity.findViewById(ViewIds.recyclerView);
        // Camera sorts before Trip, the order every later position relies on: 0 is Camera and 1 is
        // Trip.
        awaitAlbums("Camera", "Trip");
    }

    /** Home is process-wide (bus, polling): each test leaves it destroyed. */
    @After
    public void destroyHome() {
        home.pause().stop().destroy();
    }

    /** Waits for the background scan until the grid shows exactly these album names. */
    private void awaitAlbums(String... names) throws InterruptedException {
        // Names seen on the last round, kept for the failure message.
        String shown = "";
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper();
            StringBuilder sb = new StringBuilder();
            // Names are read only while the adapter is an AlbumAdapter; while the grid shows
            // another adapter, the round sees no names and keeps waiting.
            for (int p = 0; p < grid.getAdapter().getItemCount() && grid.getAdapter() instanceof app.adapter.AlbumAdapter; p++) {
                sb.append(((Album) ((app.adapter.AlbumAdapter) grid.getAdapter()).albums.get(p)).getName()).append(' ');
            }
            shown = sb.toString().trim();
            // An adapter holding Camera and Trip gives "Camera Trip", which equals the joined
            // arguments only in that order.
            if (shown.equals(String.join(" ", names))) return;
            Thread.sleep(30);
        }
        // After 100 rounds of about 30 ms each, the assertion fails with the last names seen.
        assertEquals(String.join(" ", names), shown);
    }

    private View card(int position) {
        // A fixed 1080 by 1920 measure and layout makes the grid create view holders; without it
        // the lookup returns null.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    private View sheetView(String tag) {
        // Idling first lets a sheet shown by the previous click be added before it is looked up by
        // tag.
        ShadowLooper.idleMainLooper();
        return ((BaseBottomSheetDialog) activity.getSupportFragmentManager().findFragmentByTag(tag)).dialogView;
    }

    /** Long-presses the album card and taps the sheet's row labelled by that string. */
    private void albumAction(int position, int rowLabel) {
        card(position).performLongClick();
        sheetView("albumActions").findViewById(rowLabel).performClick();
        // The idle runs whatever the tapped row posted to the main thread.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void opensAnAlbumAndSeesItsFiles() {
        // Card 0 is Camera; tapping it shows its two photos in the same grid under the title
        // Camera.
        card(0).performClick();
        assertEquals(2, grid.getAdapter().getItemCount());
        TextView title = activity.findViewById(ViewIds.title);
        assertEquals("Camera", title.getText().toString());
        // Back returns the grid to the two albums.
        activity.onBackPressed();
        assertEquals(2, grid.getAdapter().getItemCount());
    }

    @Test
    public void renamesAnAlbum() throws Exception {
        albumAction(1, StringIds.rename);
        View sheet = sheetView("kingEditDialog");
        ((TextView) sheet.findViewById(ViewIds.inputText)).setText("");
        sheet.findViewById(ViewIds.btnActiveButton).performClick(); // an empty name is refused
        ShadowLooper.idleMainLooper();
        // After the refused empty name, the edit sheet stays added and the album's file stays
        // where it was.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("kingEditDialog").isAdded());
        assertTrue(new File(trip, "beach.jpg").exists());
        ((TextView) sheet.findViewById(ViewIds.inputText)).setText("Holidays");
        sheet.findViewById(ViewIds.btnActiveButton).performClick();
        // The folder is renamed in place: beach.jpg now sits in a Holidays sibling and the old
        // Trip folder is gone.
        assertTrue(new File(trip.getParentFile(), "Holidays/beach.jpg").exists());
        assertFalse(trip.exists());
        // Holidays still sorts after Camera.
        awaitAlbums("Camera", "Holidays");
    }

    @Test
    public void movesAnAlbumIntoANewFolder() throws Exception {
        // A folder that can't be made (a file holds its name) is reported, and the album stays.
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        dcim.mkdirs();
        assertTrue(new File(dcim, "Taken").createNewFile());
        // The first pass tries Taken and gets the error toast; the second pass creates Moved,
        // which receives the album.
        for (String name : new String[]{"Taken", "Moved"}) {
            albumAction(1, StringIds.move);
            // The picker's "New folder" asks for a name and creates it under DCIM.
            ShadowDialog.getLatestDialog().findViewById(ViewIds.positiveButton).performClick();
            ShadowLooper.idleMainLooper();
            View sheet = ((app.dialog3.NewFolderDialog) activity.getSupportFragmentManager().findFragmentByTag("newFolder")).getRoot();
            ((TextView) sheet.findViewById(ViewIds.inputText)).setText(name);
            sheet.findViewById(ViewIds.positiveButton).performClick();
            ShadowLooper.idleMainLooper();
            if (name.equals("Taken")) assertEquals("An unknown error occurred", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        }
        // (Robolectric's public DCIM folder is not under getExternalStorageDirectory.)
        File moved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Moved/beach.jpg");
        // The move runs in the background, so up to 100 rounds of 30 ms wait for the file.
        for (int i = 0; i < 100 && !moved.exists(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(30);
        }
        assertTrue(moved.exists());
        // The album's file left its old folder rather than being copied.
        assertFalse(new File(trip, "beach.jpg").exists());
        // The move's own reload waits for the media scanner, which the host never answers: pull to refresh.
        activity.reload();
        awaitAlbums("Camera", "Moved");
    }

    @Test
    public void hidesAndUnhidesAnAlbum() throws Exception {
        albumAction(1, StringIds.hide);
        // Hiding writes a .nomedia file into the folder, and the grid then drops Trip.
        assertTrue(new File(trip, ".nomedia").exists());
        awaitAlbums("Camera");
        // The toggle switches the grid to hidden albums only, where Trip stands alone at position
        // 0.
        activity.findViewById(ViewIds.toggle_hidden_icon).performClick();
        awaitAlbums("Trip");
        card(0).performLongClick();
        TextView hideRow = sheetView("albumActions").findViewById(StringIds.hide);
        // On a hidden album, the row with the hide id reads the unhide label instead.
        assertEquals(activity.getString(StringIds.unhide_alb), hideRow.getText().toString());
        hideRow.performClick();
        // Unhiding deletes the .nomedia file, and toggling back shows both albums again.
        assertFalse(new File(trip, ".nomedia").exists());
        activity.findViewById(ViewIds.toggle_hidden_icon).performClick();
        awaitAlbums("Camera", "Trip");
    }

    @Test
    public void deletingAnAlbumWithTheTrashOnMovesItsFilesToTheBin() throws Exception {
        assertTrue(DirectoryUtilsKt.getConfig(activity).isUseRecycleBin()); // on by default
        albumAction(1, StringIds.delete);
        // The bin keeps each file under its whole original folder path, so beach.jpg lands at the
        // bin path followed by Trip's path.
        File binned = new File(DirectoryUtilsKt.getRecycleBinPath(activity) + trip.getPath(), "beach.jpg");
        // Deletion runs in the background; the loop waits until the folder itself is gone.
        for (int i = 0; i < 100 && trip.exists(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(30);
        }
        assertFalse(trip.exists());
        assertTrue(binned.exists());
        awaitAlbums("Camera");
    }

    @Test
    public void readsAnAlbumsDetails() {
        albumAction(0, StringIds.details);
        // The details sheet reuses the columnCountList id for its rows, each a title and message
        // pair.
        ViewGroup rows = sheetView("albumDetails").findViewById(ViewIds.columnCountList);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < rows.getChildCount(); i++) {
            text.append(((TextView) rows.getChildAt(i).findViewById(ViewIds.title)).getText()).append('=')
                    .append(((TextView) rows.getChildAt(i).findViewById(ViewIds.message)).getText()).append(';');
        }
        // For Camera, the joined rows start "Name=Camera;Path=<its absolute path>;Items=2;",
        // counting its two photos; a failure prints the whole text.
        assertTrue(text.toString(), text.toString().startsWith("Name=Camera;Path=" + camera.getAbsolutePath() + ";Items=2;"));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w800dp-h360dp-land-xhdpi") // a 1600x720 phone turned on its side
    public void anAlbumsActionsShowInLandscape() {
        card(0).performLongClick();
        View sheet = sheetView("albumActions");
        View details = sheet.findViewById(StringIds.details);
        View cancel = sheet.findViewById(ViewIds.btnCancel);
        // The scrolling container is the parent of layoutContent; scrolling it by its own height
        // reaches the last row.
        View rows = (View) sheet.findViewById(ViewIds.layoutContent).getParent();
        rows.scrollTo(0, rows.getHeight()); // the rows scroll above Cancel
        int[] at = new int[2];
        cancel.getLocationOnScreen(at);
        int cancelTop = at[1];
        // Cancel must fit within the window's height and the details row must end above Cancel's
        // top, so in landscape neither is cut off or covered.
        assertTrue(cancelTop + cancel.getHeight() <= sheet.getRootView().getHeight());
        details.getLocationOnScreen(at);
        assertTrue(at[1] + details.getHeight() <= cancelTop);
        details.performClick();
        assertTrue(sheetView("albumDetails").isShown());
    }

    @Test
    public void columnCountChangesTheGrid() {
        activity.findViewById(ViewIds.op_menu_column_count).performClick();
        ViewGroup rows = sheetView("columnCount").findViewById(ViewIds.columnCountList);
        // The sheet offers eight column choices.
        assertEquals(8, rows.getChildCount());
        // Row index 3 is the fourth choice; tapping its copyView sets the grid to 4 columns.
        rows.getChildAt(3).findViewById(ViewIds.copyView).performClick();
        assertEquals(4, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // The choice persists in Hawk under "text_album"; the default 2 applies only when the key
        // is absent.
        assertEquals(4, (int) com.orhanobut.hawk.Hawk.get("text_album", 2));
    }
}
