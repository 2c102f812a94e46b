/*
 * Robolectric tests that drive the settings screen the way a user would, then check the stored
 * settings, the redrawn screen and how other screens behave afterwards. Rows are found by building
 * every row from the settings list's adapter and matching the title text, then clicking the row or
 * its switch. Dialogs are found among the activity's fragments and their child fragments. The
 * tests that cross into Home, the folder view or the viewer register a content provider under the
 * "media" authority, write real files under external storage, and poll with bounded loops that
 * advance the main looper. Settings are read back through the shared config object, so a switch
 * flipped in one activity is seen by another.
 */
package com.ixvivo.gallerypro.home.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;

import app.dialog2.ThemeModeDialog;
import app.dialog3.ConfirmDialog;
import app.dialog3.OptionsDialog;
import app.dialog3.RatingDialog;
import app.dialog3.SortDialog;
import app.gallery.AppSettings;
import app.gallery.ui.DarkTheme;
import app.resources2.ViewIds;
import extensions.DirectoryUtilsKt;

import com.ixvivo.gallerypro.excluded.ExcludedFoldersActivity;
import com.ixvivo.gallerypro.home.DirMediaActivity2;
import com.ixvivo.gallerypro.home.HomeActivity;
import com.ixvivo.gallerypro.home.ViewPagerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The settings screen's rows, each through the list the screen draws. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {

    /**
     * Measures and lays out the whole window at a fixed 1080 by 2200 pixels, then runs pending
     * main-thread work, so that list rows and grids exist and have positions before a test looks
     * them up or clicks them.
     */
    public static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2200, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2200);
        ShadowLooper.idleMainLooper();
    }

    public static SettingsFragmentActivity open() {
        // `setup()` runs the activity through create, start and resume before the first layout
        // pass.
        SettingsFragmentActivity activity = Robolectric.buildActivity(SettingsFragmentActivity.class).setup().get();
        layout(activity);
        return activity;
    }

    // The list's row at this position, made and bound by the list's adapter as the list would.
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static View item(RecyclerView list, int position) {
        // Each call builds a new holder that is never attached to the list, so the view reflects
        // the adapter's data at call time and its listeners are the ones the adapter set while
        // binding.
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /**
     * Rebuilds rows 0 to count minus 1 on every call and returns the first whose title text equals
     * `title`. After a setting changes, a later lookup therefore shows the new bound text rather
     * than a stale view.
     */
    public static View row(Activity activity, String title) {
        RecyclerView list = activity.findViewById(ViewIds.settingsRv);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = item(list, i);
            if (title.contentEquals(((TextView) row.findViewById(ViewIds.title)).getText())) return row;
        }
        // `fail` throws, so the `return null` below only satisfies the compiler.
        fail("no row " + title);
        return null;
    }

    public static void toggle(Activity activity, String title) {
        ((SwitchCompat) row(activity, title).findViewById(ViewIds.switchMode)).performClick();
        ShadowLooper.idleMainLooper();
    }

    static String message(Activity activity, String title) {
        // Reads the secondary text of the freshly bound row, for example the chosen interval shown
        // under its title.
        return ((TextView) row(activity, title).findViewById(ViewIds.msg)).getText().toString();
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T shown(SettingsFragmentActivity activity, Class<T> type) {
        // Looks only at the top-level fragments and one level of their children, returning the
        // first instance of `type`. It returns null when the dialog is nested deeper or has not
        // been shown yet.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return (T) f;
            for (Fragment child : f.getChildFragmentManager().getFragments()) if (type.isInstance(child)) return (T) child;
        }
        return null;
    }

    static AppSettings config(android.content.Context context) {
        return DirectoryUtilsKt.getConfig(context);
    }

    static void chooseDark(SettingsFragmentActivity activity) {
        // The first idle lets the dialog's fragment transaction run so `shown` can find it. The
        // second lets the choice made in the dialog be applied before the caller checks it.
        row(activity, "Theme Mode").performClick();
        ShadowLooper.idleMainLooper();
        shown(activity, ThemeModeDialog.class).getRoot().findViewById(ViewIds.textDark).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void darkThemeRedrawsTheScreen() {
        SettingsFragmentActivity activity = open();
        chooseDark(activity);
        // Picking Dark through the dialog leaves the stored theme value at 1.
        assertEquals(1, config(activity).getCurrentTheme());
        CardView toolbar = activity.findViewById(ViewIds.toolbar);
        assertEquals(DarkTheme.instance.getSurfaceColor(), toolbar.getCardBackgroundColor().getDefaultColor());
        assertEquals("Dark", message(activity, "Theme Mode"));
    }

    // Waits (advancing the clock) until Home's grid, laid out, meets the condition.
    private static void homeShows(HomeActivity home, java.util.function.Predicate<RecyclerView> condition) throws Exception {
        RecyclerView grid = home.findViewById(ViewIds.directories_grid);
        // At most 150 rounds, each advancing the looper clock by 100 ms and sleeping 50 ms for
        // background threads, so up to 15 s of looper time. The grid is laid out again each round
        // because new rows only appear as children after a layout pass.
        for (int i = 0; i < 150 && !condition.test(grid); i++) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            layout(home);
        }
        assertTrue(condition.test(grid));
    }

    // Lets the first media store poll of Home's folders (3 s after they show) run, as a user's pause would.
    public static void settle() throws InterruptedException {
        // 50 rounds of 100 ms advance the looper clock by 5 s, which covers the 3 s delay. The 50
        // ms sleeps give background loading real time to post its results.
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
    }

    // Settings as Home's bottom navigation opens it, over Home.
    public static ActivityController<SettingsFragmentActivity> settingsFrom(ActivityController<HomeActivity> home) {
        // Selecting the navigation item makes Home start Settings. The recorded start intent is
        // then used to build Settings, so it gets the same extras Home sent.
        home.get().getBinding().navigationView.setSelectedItemId(ViewIds.navigation_settings);
        ActivityController<SettingsFragmentActivity> settings = Robolectric.buildActivity(SettingsFragmentActivity.class,
                Shadows.shadowOf(home.get()).getNextStartedActivity()).setup();
        // Home is paused and stopped only after Settings is set up, matching the order in which a
        // real launch moves Home to the background.
        home.pause().stop();
        layout(settings.get());
        return settings;
    }

    // Back from Settings to Home.
    public static void back(ActivityController<SettingsFragmentActivity> settings, ActivityController<HomeActivity> home) {
        // Settings is destroyed before Home restarts, so Home's restart and resume run with the
        // new theme already stored.
        settings.pause().stop().destroy();
        home.restart().resume();
    }

    @Test
    public void darkThemeKeepsHomesAlbumLabelsReadable() throws Exception {
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        // Home's folder list is read through this provider, so it must be registered before Home
        // is built.
        Robolectric.setupContentProvider(host.MediaStoreStandIn.class, "media");
        File photo = new File(Environment.getExternalStorageDirectory(), "DCIM/Trip/a.jpg");
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // An 8 by 8 bitmap compressed to JPEG gives Home a real image file to list in the Trip
            // folder.
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Set on the application's config before Home is built, so Home reads it during setup.
        config(org.robolectric.RuntimeEnvironment.getApplication()).setTermsApplied(true);
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        // Home must have drawn at least one folder, and its first poll must have run, before
        // Settings opens.
        homeShows(home.get(), grid -> grid.getChildCount() > 0);
        settle();
        // Settings opened from Home, Dark, Back: the Home come back to draws its labels in the dark theme.
        ActivityController<SettingsFragmentActivity> settings = settingsFrom(home);
        chooseDark(settings.get());
        back(settings, home);
        // The window background is read once, right after returning. The wait below then compares
        // the first folder label's text color with it.
        int background = ((android.graphics.drawable.ColorDrawable) home.get().getWindow().getDecorView().getBackground()).getColor();
        // Luminance runs from 0 to 1, so a gap over 0.5 needs clearly light text on a dark
        // background, or the reverse. The loop gives Home up to 15 s of looper time to redraw its
        // labels.
        homeShows(home.get(), grid -> Math.abs(androidx.core.graphics.ColorUtils.calculateLuminance(((TextView) grid.getChildAt(0)
                .findViewById(ViewIds.photo_path)).getCurrentTextColor()) - androidx.core.graphics.ColorUtils.calculateLuminance(background)) > 0.5);
        home.pause().stop().destroy();
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void trashOffDeletesForGood() throws Exception {
        Robolectric.setupContentProvider(host.MediaStoreStandIn.class, "media");
        // The delete runs once the storage permission that Splash asks for is held.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        SettingsFragmentActivity settings = open();
        // With the Trash switch off, the recycle-bin setting reads false, so the viewer's delete
        // should remove the file instead of moving it.
        toggle(settings, "Trash");
        assertFalse(config(settings).isUseRecycleBin());
        File photo = new File(Environment.getExternalStorageDirectory(), "DCIM/a.jpg");
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The viewer is started directly with a one-item media list that holds only the new photo,
        // so its delete button acts on that file.
        Intent intent = new Intent(settings, ViewPagerActivity.class).putExtra("skip_authentication", true)
                .putExtra("path", photo.getPath()).putExtra("extra_all_media",
                        new java.util.ArrayList<>(java.util.List.of(new models.Medium(null, "a.jpg", photo.getPath(), photo.getParent(), 0L, 0L, 4L, 1, 0, false, 0L))));
        ViewPagerActivity viewer = Robolectric.buildActivity(ViewPagerActivity.class, intent).setup().get();
        viewer.binding.bottomMediaActions.btnDelete.performClick();
        // Polls for up to about 1 s, 50 rounds of 20 ms plus main-looper work, because the delete
        // finishes off the main thread.
        for (int i = 0; i < 50 && photo.exists(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertFalse(photo.exists());
        // A moved file would sit at the bin path followed by the file's full path, so its absence
        // there shows the file was not binned.
        assertFalse(new File(DirectoryUtilsKt.getRecycleBinPath(viewer), photo.getPath()).exists());
    }

    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Up to 200 rounds of a 20 ms sleep plus a main-looper idle, about 4 s of real time,
        // before the final assert reports a timeout.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void deleteFilesOnAsksBeforeADeleteInTheBinAndOffDoesNot() throws Exception {
        Robolectric.setupContentProvider(host.MediaStoreStandIn.class, "media");
        Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        SettingsFragmentActivity settings = open();
        // Starts from the switch's default, which is checked; `switchesAreKeptInTheSettings` shows
        // that turning it off sets skip-delete-confirmation.
        assertTrue(((SwitchCompat) row(settings, "Delete Files").findViewById(ViewIds.switchMode)).isChecked());
        File photo = new File(Environment.getExternalStorageDirectory(), "DCIM/a.jpg");
        photo.getParentFile().mkdirs();
        java.nio.file.Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 7, (byte) 0xFF, (byte) 0xD9});
        // The file as the app's media table holds it, then moved to the bin.
        DirectoryUtilsKt.getMediaDao(settings).insertAll(java.util.List.of(new models.Medium(null, "a.jpg", photo.getPath(), photo.getParent(), 1L, 1L, 5L, 1, 0, false, 0L)));
        boolean[] binned = {false};
        // A one-element array lets the callback, which must capture an effectively final variable,
        // report back. `waitFor` holds the test until the move reports success.
        settings.moveToRecycleBinAsync(new java.util.ArrayList<>(java.util.List.of(photo.getPath())), ok -> binned[0] = (Boolean) ok);
        waitFor(() -> binned[0]);
        // The bin's folder view: the binned file long-pressed, then Delete.
        DirMediaActivity2 bin = Robolectric.buildActivity(DirMediaActivity2.class, new Intent(settings, DirMediaActivity2.class)
                .putExtra("skip_authentication", true).putExtra("directory", "recycle_bin")).setup().get();
        RecyclerView grid = bin.getBinding().mediaGrid;
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 1);
        long settled = System.currentTimeMillis() + 500; // the folder's second load replaces the list
        waitFor(() -> System.currentTimeMillis() >= settled);
        // Laying out attaches the grid's rows, so `findViewByPosition(0)` returns a view instead
        // of null.
        layout(bin);
        // The long-press selects the binned file. The delete with the switch on must then raise a
        // confirmation dialog.
        grid.getLayoutManager().findViewByPosition(0).performLongClick();
        bin.getBinding().bottomMediaActions.btnDelete.performClick();
        waitFor(() -> bin.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ConfirmDialog));
        bin.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ConfirmDialog)
                .forEach(f -> ((ConfirmDialog) f).getBinding().negativeButton.performClick()); // No

        // Settings is still alive, and flipping its switch changes the shared config the bin view
        // reads on its next delete.
        toggle(settings, "Delete Files");
        // No new long-press comes before this second Delete. With confirmation now skipped, the
        // file must leave the bin and no dialog may appear.
        bin.getBinding().bottomMediaActions.btnDelete.performClick();
        File inBin = new File(DirectoryUtilsKt.getRecycleBinPath(bin), photo.getPath());
        waitFor(() -> !inBin.exists());
        assertFalse(bin.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ConfirmDialog));
    }

    @Test
    public void switchesAreKeptInTheSettings() {
        SettingsFragmentActivity activity = open();
        // Each row is toggled once from its default, so each setting read below is the opposite of
        // its starting value.
        toggle(activity, "Delete Files");
        toggle(activity, "Play Video Mode");
        toggle(activity, "Editor Mode");
        toggle(activity, "Use Max Brightness");
        AppSettings config = config(activity);
        assertTrue(config.isSkipDeleteConfirmation());
        assertFalse(config.isUseBuiltInVideo()); // on by default
        assertFalse(config.isUseBuiltInEditor());
        assertTrue(config.isMaxBrightness());
    }

    @Test
    public void sortAndSlideshowChoicesAreKept() {
        SettingsFragmentActivity activity = open();
        row(activity, "Default Sort Mode").performClick();
        ShadowLooper.idleMainLooper();
        // Clicks the bound row at position 3 of the sort dialog's own options list, through the
        // same adapter path as the settings rows.
        item(shown(activity, SortDialog.class).getRoot().findViewById(ViewIds.rvOptions), 3).performClick(); // Size
        ShadowLooper.idleMainLooper();
        // The 0x400 bit is masked off, so only the remaining sort value is compared.
        assertEquals(4, config(activity).getDirectorySortOrder() & ~0x400);

        row(activity, "Slideshow Interval").performClick();
        ShadowLooper.idleMainLooper();
        // Position 4 in the interval options is stored as 7 seconds and shown as "7 sec" on the
        // row.
        item(shown(activity, OptionsDialog.class).getRoot().findViewById(ViewIds.rvOptions), 4).performClick(); // 7 sec
        ShadowLooper.idleMainLooper();
        assertEquals(7, config(activity).getSlideshowInterval());
        assertEquals("7 sec", message(activity, "Slideshow Interval"));
    }

    @Test
    public void clearCacheEmptiesTheCacheFolder() throws Exception {
        SettingsFragmentActivity activity = open();
        File cached = new File(activity.getCacheDir(), "thumb.jpg");
        // A 4096-byte file makes the cache non-empty before clearing.
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        // No idle follows the click, so the delete and the size text update must both happen
        // inside the click handler.
        row(activity, "Clear Cache").performClick();
        assertFalse(cached.exists());
        assertEquals("0 B", message(activity, "Clear Cache"));
    }

    @Test
    public void theOtherRowsOpenTheirScreens() {
        SettingsFragmentActivity activity = open();
        // `getNextStartedActivity` removes each intent as it reads it, so each check sees only the
        // start caused by the click just before it.
        row(activity, "Excluded Folders").performClick();
        assertEquals(ExcludedFoldersActivity.class.getName(),
                Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        row(activity, "Privacy Policy").performClick();
        Intent link = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://gallery-app.example/privacy-policy/", link.getDataString());
        row(activity, "Feedback").performClick();
        Intent mail = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("mailto:support@gallery-app.example", mail.getDataString());
        row(activity, "Rate Us").performClick();
        // The rating dialog is a fragment, so it only appears after the main looper runs its
        // transaction.
        ShadowLooper.idleMainLooper();
        assertNotNull(shown(activity, RatingDialog.class));
        assertEquals("Version 1.0.8", message(activity, "App Version"));
    }
}
