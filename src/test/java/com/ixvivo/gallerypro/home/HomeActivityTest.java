package com.ixvivo.gallerypro.home;

import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import app.dialog3.OptionsDialog;
import app.adapter.DirectoryAdapter;
import app.gallery.ui.MediaGrouper;
import app.settings.DirectoriesFragment;
import app.resources2.ViewIds;
import com.ixvivo.gallerypro.excluded.ExcludedFoldersActivity;
import com.ixvivo.gallerypro.home.view.SettingsFragmentActivity;
import com.ixvivo.gallerypro.home.view.SettingsScreenTest;
import com.ixvivo.gallerypro.recyclebin.RecycleBinActivity;
import commons.extensions.FormatUtils;
import models.Directory;
import extensions.DirectoryUtilsKt;

/** Home started with folders of media on the device's storage, as the launch starts it. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * One hour in milliseconds; DAY is 24 of them, 86,400,000 ms. The file times below are offsets
     * from the start of today in these units.
     */
    private static final long HOUR = 3_600_000L;
    private static final long DAY = 24 * HOUR;
    /**
     * The emulated external storage directory, set in setUp; every folder the tests create sits
     * under it.
     */
    private File root;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // Granted on the shadow application, so permission checks made by any screen during the
        // test see READ_EXTERNAL_STORAGE as held.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Robolectric.setupContentProvider(host.MediaStoreStandIn.class, "media");
        // Written to the app's config before any activity is built, so the screens read it already
        // set.
        DirectoryUtilsKt.getConfig(app).setTermsApplied(true);
        root = Environment.getExternalStorageDirectory();
    }

    /** Home is process-wide (bus, polling): the test leaves it destroyed. */
    @After
    public void destroyHome() {
        // The controller is null for the tests that never build Home. Pause, stop and destroy walk
        // the lifecycle back in the order a device would.
        if (controller != null) controller.pause().stop().destroy();
    }

    /**
     * Set only by the long test; destroyHome reads it to end that activity.
     */
    private org.robolectric.android.controller.ActivityController<HomeActivity> controller;

    /**
     * Writes an 8x8 JPEG into dir, creating dir first if needed, then stamps it with the given
     * modification time and returns the file.
     */
    private static File image(File dir, String name, long modified) throws Exception {
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The tests give each file its own time: the long test's order of rows and its day headers
        // follow from these values.
        file.setLastModified(modified);
        return file;
    }

    /**
     * Camera gets a.jpg at today+2h, clip.mp4 at today+1h and b.jpg at today-3d+2h; Trips gets
     * c.jpg at today-3d+1h. Newest first, the timeline is a.jpg, clip.mp4, then b.jpg and c.jpg
     * under the older day.
     */
    private void twoFolders(long today) throws Exception {
        File camera = new File(root, "DCIM/Camera");
        image(camera, "a.jpg", today + 2 * HOUR);
        image(camera, "b.jpg", today - 3 * DAY + 2 * HOUR);
        File clip = new File(camera, "clip.mp4");
        try (FileOutputStream out = new FileOutputStream(clip)) {
            // Sixty-four zero bytes: the file counts by its .mp4 name, not by its content.
            out.write(new byte[64]);
        }
        clip.setLastModified(today + HOUR);
        image(new File(root, "Pictures/Trips"), "c.jpg", today - 3 * DAY + HOUR);
    }

    /** The texts the grid's rows show (photo_path, or the date header's lblToday), in order. */
    private static List<String> rows(HomeActivity home) {
        // Measuring with an exact width of 1080 and at most 5000 of height, then laying out, makes
        // the RecyclerView bind its children; only rows that fit in those 5000 pixels are read.
        RecyclerView grid = home.findViewById(ViewIds.directories_grid);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 1080, 5000);
        List<String> rows = new ArrayList<>();
        for (int c = 0; c < grid.getChildCount(); c++) {
            TextView text = grid.getChildAt(c).findViewById(ViewIds.photo_path);
            // A row without photo_path is taken as a date header; a child with neither view would
            // fail here with a NullPointerException.
            if (text == null) text = grid.getChildAt(c).findViewById(ViewIds.lblToday);
            rows.add(text.getText().toString());
        }
        return rows;
    }

    private static String sizeOf(HomeActivity home, String row) {
        RecyclerView grid = home.findViewById(ViewIds.directories_grid);
        // rows() lays the grid out again and gives the child index; a row not shown gives index
        // -1, getChildAt returns null and the lookup throws.
        return ((TextView) grid.getChildAt(rows(home).indexOf(row)).findViewById(ViewIds.photo_size)).getText().toString();
    }

    /**
     * A list row of an empty folder shows 0 B, computed once; a computed size refreshes the folder's
     * row where the folder is by then.
     */
    @Test
    public void listRowSizeIsComputedOnceAndRefreshesTheFoldersRow() throws Exception {
        // With the list view setting on, the adapter's rows show a size view, which the last
        // assertion reads.
        DirectoryUtilsKt.getConfig(RuntimeEnvironment.getApplication()).setListViewAlbum(true);
        File empty = new File(root, "Empty");
        empty.mkdirs();
        Directory emptyFolder = new Directory(null, empty.getPath(), "", "Empty", 1, 0, 0, 0, 1, 1, "");
        Directory trips = new Directory(null, new File(root, "Trips").getPath(), "", "Trips", 1, 0, 0, 5, 1, 1, "");
        android.app.Activity activity = Robolectric.setupActivity(android.app.Activity.class);
        // The adapter starts with the empty folder alone at position 0; the click callback does
        // nothing but return Unit.
        DirectoryAdapter adapter = new DirectoryAdapter(new ArrayList<>(List.of(emptyFolder)), activity, (d, l) -> kotlin.Unit.INSTANCE, false);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(activity));
        list.setAdapter(adapter);
        // Collects the start position of every range-change notification the adapter sends.
        List<Integer> changed = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int start, int count) {
                changed.add(start);
            }
        });
        // Laying out binds row 0, which starts the empty folder's size computation.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        // Real time for that computation to run before the folder is moved.
        Thread.sleep(300);
        // The folder moved to the second row while its size was computed.
        adapter.setDirectories(new ArrayList<>(List.of(trips, emptyFolder)), false);
        for (int i = 0; i < 5; i++) {
            // Each round delivers what was posted to the main thread, lays the list out again so
            // rows rebind, and waits a little real time.
            ShadowLooper.idleMainLooper();
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, 1920);
            Thread.sleep(100);
        }
        // Exactly one change, at position 1: the size was computed once, and the refresh followed
        // the folder to its new row instead of refreshing row 0.
        assertEquals(List.of(1), changed);
        assertEquals("0 B", ((TextView) list.getChildAt(1).findViewById(ViewIds.photo_size)).getText().toString());
    }

    /** Waits (advancing the clock) until the grid shows the expected rows (sorted when asked), then compares. */
    private static void assertRows(HomeActivity home, List<String> expected, boolean sorted) throws Exception {
        List<String> rows = new ArrayList<>();
        // At most 150 rounds; each advances the main looper's clock by 100 ms and sleeps 50 ms of
        // real time for background work, so the wait ends after about 15 simulated seconds.
        for (int i = 0; i < 150 && !rows.equals(expected); i++) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            rows = rows(home);
            // Sorting makes the comparison independent of the screen's sort setting; the timeline
            // checks pass false because their order is itself asserted.
            if (sorted) java.util.Collections.sort(rows);
        }
        assertEquals(expected, rows);
    }

    /** The media store refusing every query, as it does an app without the storage permission. */
    public static class Refusing extends host.MediaStoreStandIn {
        /**
         * Static because Robolectric builds the provider instance itself and the test cannot reach
         * it; the long test resets the count before installing this provider.
         */
        static final java.util.concurrent.atomic.AtomicInteger queries = new java.util.concurrent.atomic.AtomicInteger();

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            queries.incrementAndGet();
            throw new SecurityException("no storage permission");
        }
    }

    /** Each folder list the loader posts, with the folders it listed when posted. */
    public static class Posted {
        /**
         * The list object as posted; comparing it later with paths shows whether anything changed
         * that same list after it was posted.
         */
        final List<List<?>> lists = new ArrayList<>();
        /**
         * A copy of the folder paths taken at the moment each event arrived.
         */
        final List<List<String>> paths = new ArrayList<>();

        /**
         * With EventBus's default thread mode the handler runs on the posting thread, which may be
         * a background one; synchronized lets the test read both lists under the same lock.
         */
        @org.greenrobot.eventbus.Subscribe
        public synchronized void on(app.gallery.ui.MediaLoader.MediaGet event) {
            List<String> now = new ArrayList<>();
            for (models.Directory dir : event.getListDirs()) now.add(dir.getPath());
            lists.add(event.getListDirs());
            paths.add(now);
        }
    }

    /**
     * One run through the screen's jobs, as one app process: the loader, the database and the
     * application context are process-wide, so separate tests would see each other's storage.
     */
    @Test
    public void emptyStateThenFoldersWithCountsVideoOnlyNewFileOpenFolderAndTimeline() throws Exception {
        Posted posted = new Posted();
        // Registered before Home is built, so the loader's first posts are captured too.
        org.greenrobot.eventbus.EventBus.getDefault().register(posted);
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        View empty = home.findViewById(ViewIds.directories_empty_placeholder);
        // No files exist yet, so the placeholder is expected to appear once the first load
        // finishes; the loop gives it up to 150 rounds.
        for (int i = 0; i < 150 && empty.getVisibility() != View.VISIBLE; i++) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertEquals(View.VISIBLE, empty.getVisibility());
        // A scan whose query is refused (a pull to refresh): the media store answering again, the next loads go on.
        Refusing.queries.set(0);
        Robolectric.setupContentProvider(Refusing.class, "media");
        ((app.settings.DirectoriesFragment2) home.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container)).requestMedia(false);
        // Waits up to about 5 seconds for the first refused query, then 500 ms more for the
        // failure to be handled before the working provider comes back.
        for (int i = 0; i < 100 && Refusing.queries.get() == 0; i++) Thread.sleep(50);
        Thread.sleep(500);
        Robolectric.setupContentProvider(host.MediaStoreStandIn.class, "media");

        // Media arriving while Home is open shows after the media store poll's refresh.
        long today = new MediaGrouper().startOfDay(System.currentTimeMillis());
        twoFolders(today);
        // The files were written after Home opened, so these rows can come only from the media
        // store poll's refresh.
        assertRows(home, List.of("Camera (2)", "Trips (1)"), true);
        assertEquals(View.GONE, empty.getVisibility());

        // A sort during a search shows the query's matches only; closing the search shows all.
        home.getBinding().btnSearch.performClick();
        home.getBinding().searchBar.search.setText("tri");
        assertRows(home, List.of("Trips (1)"), false);
        home.getBinding().btnSort.performClick();
        ShadowLooper.idleMainLooper();
        // The sort sheet's "Name" item is chosen while the query "tri" is still in the search bar.
        DirMediaActivityTest.click(home.findViewById(ViewIds.sortFloatingRv), "Name");
        assertRows(home, List.of("Trips (1)"), false);
        home.getBinding().searchBar.btnCloseSearch.performClick();
        assertRows(home, List.of("Camera (2)", "Trips (1)"), true);
        // A second tap on search closes the bar, a third opens it again.
        for (int tap = 0; tap < 3; tap++) home.getBinding().btnSearch.performClick();
        assertEquals(View.VISIBLE, home.getBinding().searchBar.getRoot().getVisibility());
        home.getBinding().searchBar.btnCloseSearch.performClick();

        home.getBinding().videoMode.performClick();
        // Video mode leaves only the folder holding clip.mp4, counted as one.
        assertRows(home, List.of("Camera (1)"), true);
        assertEquals("ON", home.getBinding().btnOnOff.getText().toString());

        home.getBinding().videoMode.performClick();
        // d.jpg is written with video mode off again, at today-3d, older than every other file.
        image(new File(root, "Pictures/Trips"), "d.jpg", today - 3 * DAY);
        assertRows(home, List.of("Camera (2)", "Trips (2)"), true);

        // After a forced refresh, one resume reloads and the next polls the media store again.
        ((app.settings.DirectoriesFragment2) home.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container)).forceRefresh();
        // The first resume after forceRefresh reloads; the looper then advances a second before
        // the second resume, which polls the media store.
        controller.pause().resume();
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        controller.pause().resume();
        File newest = image(new File(root, "Pictures/New"), "e.jpg", today + 3 * HOUR);
        // e.jpg lands in a new folder, Pictures/New, so a third album row appears; deleting it
        // removes that row again.
        assertRows(home, List.of("Camera (2)", "New (1)", "Trips (2)"), true);
        newest.delete();
        assertRows(home, List.of("Camera (2)", "Trips (2)"), true);
        // Each folder list the loader posted still lists the folders it listed when posted.
        synchronized (posted) {
            for (int i = 0; i < posted.lists.size(); i++) {
                List<String> now = new ArrayList<>();
                for (Object dir : posted.lists.get(i)) now.add(((models.Directory) dir).getPath());
                assertEquals(posted.paths.get(i), now);
            }
        }

        // The list setting gives one column; a tap opens the folder screen with the folder's path.
        DirectoryUtilsKt.getConfig(home).setListViewAlbum(true);
        // Switching to the albums tab rebuilds the grid with the list setting in force.
        home.getBinding().navigationView.setSelectedItemId(ViewIds.navigation_albums);
        assertRows(home, List.of("Camera (2)", "Trips (2)"), true);
        RecyclerView grid = home.findViewById(ViewIds.directories_grid);
        assertEquals(1, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // Each row shows its folder's size once computed.
        String tripsSize = FormatUtils.formatSize(new File(root, "Pictures/Trips/c.jpg").length() + new File(root, "Pictures/Trips/d.jpg").length());
        // Sizes arrive after the rows, so this waits up to 50 rounds for the Trips row to show it.
        for (int i = 0; i < 50 && !sizeOf(home, "Trips (2)").equals(tripsSize); i++) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertEquals(tripsSize, sizeOf(home, "Trips (2)"));
        grid.getChildAt(rows(home).indexOf("Trips (2)")).performClick();
        Intent next = Shadows.shadowOf(home).getNextStartedActivity();
        // The folder screen is started with the folder's path in the "directory" extra.
        assertEquals("com.ixvivo.gallerypro.home.DirMediaActivity2", next.getComponent().getClassName());
        assertEquals(new File(root, "Pictures/Trips").getPath(), next.getStringExtra("directory"));
        // Building the folder screen from the captured intent checks that this intent alone is
        // enough for it to list the folder's two files.
        DirMediaActivity2 folder = Robolectric.buildActivity(DirMediaActivity2.class, next).setup().get();
        RecyclerView media = folder.getBinding().mediaGrid;
        for (int i = 0; i < 50 && (media.getAdapter() == null || media.getAdapter().getItemCount() != 2); i++) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertEquals(2, media.getAdapter().getItemCount());

        // The timeline: newest first, each item under the header of its day.
        DirectoryUtilsKt.getConfig(home).setListViewDetails(true);
        home.getBinding().navigationView.setSelectedItemId(ViewIds.navigation_all_media);
        // Headers use the default locale's "d MMM yyyy"; today and today-3d give the two headers.
        SimpleDateFormat day = new SimpleDateFormat("d MMM yyyy");
        // Newest first: a.jpg at +2h and clip.mp4 at +1h under today; b.jpg at +2h, c.jpg at +1h
        // and d.jpg at +0h under the older day.
        assertRows(home, List.of(day.format(today), "a.jpg", "clip.mp4", day.format(today - 3 * DAY), "b.jpg", "c.jpg", "d.jpg"), false);

        // A long press on a medium under a date header starts the selection bars, which count the
        // media (not the headers); Rename of the one selected photo renames it; back ends the selection.
        RecyclerView timeline = home.findViewById(ViewIds.directories_grid);
        timeline.getChildAt(rows(home).indexOf("a.jpg")).performLongClick();
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, home.getBinding().selectionItems.getRoot().getVisibility());
        // "1/5": one selected out of the five media shown; the two headers are not counted.
        assertEquals("1/5", home.getBinding().selectionItems.lblCnt.getText().toString());
        home.getBinding().mediaActions.btnOptionSelected.performClick();
        FolderOperationsTest.popup(home.getBinding().floatingRv, "Rename");
        app.dialog3.RenameDialog rename = (app.dialog3.RenameDialog) home.getSupportFragmentManager().findFragmentByTag("renameDialog");
        rename.getBinding().inputText.setText("sunrise");
        rename.getBinding().positiveButton.performClick();
        // The renamed photo keeps its place, since its time is unchanged.
        assertRows(home, List.of(day.format(today), "sunrise.jpg", "clip.mp4", day.format(today - 3 * DAY), "b.jpg", "c.jpg", "d.jpg"), false);
        home.onBackPressed();
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(View.GONE, home.getBinding().selectionItems.getRoot().getVisibility());

        // A file gone from its folder leaves the timeline on the next refresh.
        new File(root, "Pictures/Trips/d.jpg").delete();
        DirectoriesFragment timelineScreen = (DirectoriesFragment) home.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);
        // d.jpg was deleted from disk without telling the app; refreshMedia is what drops it.
        timelineScreen.refreshMedia();
        assertRows(home, List.of(day.format(today), "sunrise.jpg", "clip.mp4", day.format(today - 3 * DAY), "b.jpg", "c.jpg"), false);

        // A rescan's reply read in the background leaves the timeline's list as shown until the UI thread takes it.
        List<Object> shown = new ArrayList<>(timelineScreen.getMediaList());
        // A reply naming the Trips path and no other entries, handed in as if a rescan had
        // answered.
        timelineScreen.loadData(new app.gallery.ui.MediaLoader.SplitMedia(new ArrayList<>(List.of(new File(root, "Pictures/Trips").getPath())), new ArrayList<>()));
        Thread.sleep(500);
        assertEquals(shown, timelineScreen.getMediaList());
        // Once the main looper runs, the timeline takes the reply and c.jpg leaves it.
        assertRows(home, List.of(day.format(today), "sunrise.jpg", "clip.mp4", day.format(today - 3 * DAY), "b.jpg"), false);

        // The options sheet opens the recycle bin screen.
        home.getBinding().btnOption.performClick();
        ShadowLooper.idleMainLooper();
        // The options sheet is found among the fragments by type, since no tag is used here.
        OptionsDialog sheet = (OptionsDialog) home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof OptionsDialog).findFirst().get();
        DirMediaActivityTest.click(sheet.getOptionsBinding().rvOptions, "Recycle bin");
        assertEquals(RecycleBinActivity.class.getName(), Shadows.shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // A folder excluded in Settings (Excluded Folders, add, Back, Back) leaves Home; removed there, it comes back.
        home.getBinding().navigationView.setSelectedItemId(ViewIds.navigation_albums);
        // Trips counts one file now that d.jpg is gone.
        assertRows(home, List.of("Camera (2)", "Trips (1)"), true);
        // Lets pending settings work finish before the settings screen is opened from Home.
        SettingsScreenTest.settle();
        // The first pass excludes Pictures/Trips; the second removes that exclusion again, so both
        // passes start from the same settings screen.
        for (boolean exclude : new boolean[]{true, false}) {
            ActivityController<SettingsFragmentActivity> settings = SettingsScreenTest.settingsFrom(controller);
            SettingsScreenTest.row(settings.get(), "Excluded Folders").performClick();
            ActivityController<ExcludedFoldersActivity> excluded = Robolectric.buildActivity(ExcludedFoldersActivity.class,
                    Shadows.shadowOf(settings.get()).getNextStartedActivity()).setup();
            // Settings pauses and stops as it would when covered by the excluded folders screen.
            settings.pause().stop();
            if (exclude) {
                excluded.get().findViewById(ViewIds.fabAdd).performClick();
                FolderOperationsTest.pickFolder("Pictures", "Trips");
            } else {
                SettingsScreenTest.item(excluded.get().findViewById(ViewIds.excluded_albums), 0).performClick();
            }
            ShadowLooper.idleMainLooper();
            ((DialogFragment) excluded.get().getSupportFragmentManager().findFragmentByTag(exclude ? "excludeFolder" : "removeExcluded"))
                    .requireView().findViewById(ViewIds.positiveButton).performClick();
            excluded.pause().stop().destroy();
            // Restart then resume, as when the excluded folders screen is closed and settings
            // shows again.
            settings.restart().resume();
            SettingsScreenTest.back(settings, controller);
            assertRows(home, exclude ? List.of("Camera (2)") : List.of("Camera (2)", "Trips (1)"), true);
        }
    }

    @Test
    public void latestDateTakenIsThatOfTheLastPhotoTaken() {
        Robolectric.setupContentProvider(AddedAfterTaken.class, "media");
        assertEquals(5000L, DirectoryUtilsKt.getLatestDateTaken(RuntimeEnvironment.getApplication(), MediaStore.Files.getContentUri("external")));
    }

    /** A media store of two photos: the one taken last was added first. */
    public static class AddedAfterTaken extends host.MediaStoreStandIn {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // A new in-memory database for every query, holding the two rows; the caller's
            // projection, selection and sort run against it unchanged.
            SQLiteDatabase db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE files (date_added INTEGER, datetaken INTEGER, _size INTEGER)");
            db.execSQL("INSERT INTO files VALUES (100, 5000, 1), (200, 3000, 1)");
            return db.query("files", projection, selection, args, null, null, sort);
        }
    }
}
