/*
 * Robolectric tests of the media viewer with native graphics, so bitmaps are really encoded,
 * decoded and drawn. makeFolder writes two JPEGs, a GIF and an MP4 into one folder with descending
 * times; fromFolder opens the folder screen, taps a file and builds the viewer from the intent it
 * started, while open builds the viewer's intent directly. waitFor alternates advancing the main
 * looper with short real sleeps for background loading. The tests cover paging, zoom, playback
 * inside and outside, delete to the bin, copying, slideshow timing, edge taps, a file opened
 * alone, bar layout, the editor hand-off and brightness.
 */
package com.ixvivo.gallerypro.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MediaGridAdapter;
import app.adapter.MediaPagerAdapter;
import app.media.fragments.PhotoViewFragment;
import app.media.fragments.SubsamplingImageFragment;
import app.settings.MediaBaseFragment;
import app.settings.PhotoFragment;
import app.settings.VideoFragment;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.ixvivo.gallerypro.PlayerActivity;
import com.ixvivo.gallerypro.SingleMediaActivity;
import com.ixvivo.gallerypro.home.view.SettingsScreenTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** A folder of two photos (one large), a GIF and a video, opened from the folder screen, paged through, zoomed, played, deleted, shown alone, slideshow. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ViewPagerActivityTest {
    private File folder;

    @Before
    public void makeFolder() throws Exception {
        folder = new File(Environment.getExternalStorageDirectory(), "DCIM/Trip");
        // mkdirs must create the folder, so the test starts from a folder holding only these four
        // files.
        assertTrue(folder.mkdirs());
        jpeg("a.jpg", 200, 150);
        // 3000x2000 is the file the viewer shows in the deep-zoom child; the 200x150 photo gets
        // the plain photo child.
        jpeg("b.jpg", 3000, 2000);
        // The GIF's bytes are written from a hex string by the hex helper below.
        write("c.gif", hex("47494638396101000100800000000000ffffff21f90401000000002c00000000010001000002024401003b"));
        write("d.mp4", new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        // Newest first, as the folder screen and the viewer sort by default: a, b, c, d.
        String[] names = {"a.jpg", "b.jpg", "c.gif", "d.mp4"};
        // Times 10,000,000, 9,000,000, 8,000,000 and 7,000,000 ms for a, b, c and d: newest first
        // gives a, b, c, d.
        for (int i = 0; i < 4; i++) assertTrue(new File(folder, names[i]).setLastModified((10 - i) * 1_000_000L));
    }

    /** Opens the folder screen as Home does, waits for all four files and taps the one named. */
    private ViewPagerActivity fromFolder(String name) {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        Robolectric.setupContentProvider(host.MediaStoreStandIn.class, "media");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DirMediaActivity2.class)
                .putExtra("skip_authentication", true).putExtra("isOnlyVideo", false).putExtra("directory", folder.getPath());
        DirMediaActivity2 screen = Robolectric.buildActivity(DirMediaActivity2.class, intent).setup().get();
        RecyclerView grid = screen.getBinding().mediaGrid;
        // Waits for all four files, then lays the grid out with an unspecified height so every
        // item has a view holder.
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 4);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        grid.layout(0, 0, 1080, grid.getMeasuredHeight());
        java.util.List<?> items = ((MediaGridAdapter) grid.getAdapter()).getItems();
        int position = 0;
        while (!name.equals(((models.Medium) items.get(position)).getName())) position++;
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        // The tap starts the viewer; its intent is captured and used to build the viewer, as the
        // folder screen passes it on.
        Intent viewer = Shadows.shadowOf(screen).getNextStartedActivity();
        ViewPagerActivity activity = Robolectric.buildActivity(ViewPagerActivity.class, viewer).setup().get();
        waitFor(() -> activity.binding.viewPager.getAdapter() != null);
        return activity;
    }

    private ViewPagerActivity open(String name, boolean slideshow) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewPagerActivity.class)
                .putExtra("skip_authentication", true).putExtra("path", new File(folder, name).getPath())
                .putExtra("show_all", false).putExtra("show_favorites", false).putExtra("show_recycle_bin", false)
                .putExtra("isOnlyVideo", false);
        // This extra asks the viewer to start its slideshow on entry.
        if (slideshow) intent.putExtra("slideshow_start_on_enter", true);
        ViewPagerActivity activity = Robolectric.buildActivity(ViewPagerActivity.class, intent).setup().get();
        waitFor(() -> activity.binding.viewPager.getAdapter() != null);
        return activity;
    }

    @Test
    public void swipesThroughTheFolderZoomsAndPlays() throws Exception {
        ViewPagerActivity activity = fromFolder("a.jpg");
        assertEquals(4, activity.getMediaList().size());
        assertEquals("a.jpg", activity.currentMedium().getName());
        MediaPagerAdapter adapter = (MediaPagerAdapter) activity.binding.viewPager.getAdapter();
        for (int i = 0; i < 4; i++) {
            activity.binding.viewPager.setCurrentItem(i);
            String name = activity.currentMedium().getName();
            // The counter is 1-based: page i shows (i + 1)/4, which holds because the pages are in
            // the order a, b, c, d.
            assertEquals((i + 1) + "/4", activity.binding.lblCnt.getText().toString());
            // Pages are created lazily, so this waits for the current page's fragment before
            // reading it.
            waitFor(() -> adapter.getFragmentAt(activity.binding.viewPager.getCurrentItem()) != null);
            Fragment page = adapter.getFragmentAt(i);
            if (name.equals("d.mp4")) {
                page.getView().findViewById(app.ids.ViewIds.icon).performClick();
                Intent play = Shadows.shadowOf(activity).getNextStartedActivity();
                assertEquals(PlayerActivity.class.getName(), play.getComponent().getClassName());
                PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, play).setup().get();
                VideoView video = (VideoView) player.getPlayerView().getChildAt(0);
                // The built-in player plays the file's path, parsed as a URI.
                assertEquals(Uri.parse(new File(folder, "d.mp4").getPath()).toString(), Shadows.shadowOf(video).getVideoURIString());
                // With the built-in player off, an outside player gets the file through the FileProvider.
                extensions.DirectoryUtilsKt.getConfig(activity).setUseBuiltInVideo(false);
                page.getView().findViewById(app.ids.ViewIds.icon).performClick();
                Intent outside = Shadows.shadowOf(activity).getNextStartedActivity();
                assertEquals(Intent.ACTION_VIEW, outside.getAction());
                assertEquals("ixvivo.gallery.photogllery.provider", outside.getData().getAuthority());
                // The video page has no photo child, so the rest of the loop body is for photos
                // only.
                continue;
            }
            assertTrue(page instanceof PhotoFragment);
            // A photo page shows its image through a child fragment, created after the page; this
            // waits for that child's view.
            waitFor(() -> !page.getChildFragmentManager().getFragments().isEmpty() && page.getChildFragmentManager().getFragments().get(0).getView() != null);
            Fragment child = page.getChildFragmentManager().getFragments().get(0);
            if (name.equals("b.jpg")) {
                SubsamplingImageFragment deepZoom = (SubsamplingImageFragment) child;
                SubsamplingScaleImageView view = (SubsamplingScaleImageView) deepZoom.getView();
                // A device draws the view every frame; the deep-zoom view loads its tiles when drawn.
                waitFor(() -> view.getWidth() > 0);
                Canvas screen = new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888));
                waitFor(() -> {
                    view.draw(screen);
                    return view.isReady();
                });
                // The scale when the whole image fits; zoom level 1 is expected to double it.
                float whole = view.getScale();
                assertTrue(deepZoom.applyZoomLevel(1));
                // Real time for the zoom to complete; the draw after it applies the new scale.
                Thread.sleep(600);
                view.draw(screen);
                assertEquals(2 * whole, view.getScale(), 0.001f);
            } else {
                ImageView photo = (ImageView) ((PhotoViewFragment) child).getView();
                waitFor(() -> photo.getDrawable() != null);
                // Only the GIF is shown through a GifDrawable; the small JPEG is not.
                assertEquals(name.equals("c.gif"), photo.getDrawable() instanceof GifDrawable);
            }
        }
    }

    @Test
    public void theViewersOwnBarAloneShowsTogglesOnATapAndDeletesTheFileShown() {
        ViewPagerActivity activity = fromFolder("b.jpg");
        View bar = activity.binding.bottomActions.getRoot(), selectionBar = activity.binding.bottomMediaActions.getRoot();
        // The viewer's bar ends at the bottom edge of the root view.
        assertEquals(activity.binding.getRoot().getHeight(), bar.getBottom());
        MediaPagerAdapter adapter = (MediaPagerAdapter) activity.binding.viewPager.getAdapter();
        waitFor(() -> adapter.getFragmentAt(activity.binding.viewPager.getCurrentItem()) != null);
        MediaBaseFragment page = (MediaBaseFragment) adapter.getFragmentAt(activity.binding.viewPager.getCurrentItem());
        assertTrue(bar.isShown());
        assertFalse(selectionBar.isShown());
        page.getOpenExternalListener().onOpenExternal(); // a tap on the page hides the bars, a second shows them
        assertFalse(bar.isShown());
        page.getOpenExternalListener().onOpenExternal();
        assertTrue(bar.isShown());
        assertFalse(selectionBar.isShown());
        activity.binding.bottomActions.deleteIcon.performClick();
        // The viewer's list drops to three once the delete is done, and the file is gone from
        // disk.
        waitFor(() -> activity.getMediaList().size() == 3);
        assertFalse(new File(folder, "b.jpg").exists());
        // With the recycle bin on by default, the deleted file is the bin's only row.
        assertEquals("[b.jpg]", extensions.DirectoryUtilsKt.getMediaDao(activity).getRecycleBin().stream().map(m -> m.getName()).collect(java.util.stream.Collectors.toList()).toString());
        // After deleting b.jpg, the viewer shows the item that followed it.
        assertEquals("c.gif", activity.currentMedium().getName());
    }

    @Test
    public void aPhotoCopiedFromTheViewerStillGoesToTheBinOnItsDelete() {
        ViewPagerActivity activity = fromFolder("a.jpg");
        dao.MediaDao media = extensions.DirectoryUtilsKt.getMediaDao(activity);
        // The ids of the folder's rows before the copy, compared later to see the rows rewritten.
        List<Long> ids = ids(media.getMediaByFolder(folder.getPath()));
        File pictures = new File(Environment.getExternalStorageDirectory(), "Pictures");
        assertTrue(pictures.mkdirs());
        // Registers block counts for the storage root, so StatFs queries made during the copy see
        // storage with free space.
        org.robolectric.shadows.ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 200_000, 100_000, 100_000);
        activity.binding.bottomActions.copyIcon.performClick();
        FolderOperationsTest.pickFolder("Pictures");
        // The copy rescans both folders into the media table: the folder's rows are written anew.
        waitFor(() -> media.getMediaByFolder(pictures.getPath()).size() == 1
                && java.util.Collections.disjoint(ids, ids(media.getMediaByFolder(folder.getPath()))));
        // The delete comes after the rows were rewritten, so it works from ids that no longer
        // match the viewer's own list.
        activity.binding.bottomActions.deleteIcon.performClick();
        waitFor(() -> !new File(folder, "a.jpg").exists());
        com.ixvivo.gallerypro.recyclebin.RecycleBinActivity bin = Robolectric.buildActivity(com.ixvivo.gallerypro.recyclebin.RecycleBinActivity.class).setup().get();
        // The bin screen is built afterwards and must list exactly the deleted photo.
        waitFor(() -> bin.getItems().size() == 1);
        assertEquals("a.jpg", ((gallery.MediaItem) bin.getItems().get(0)).getName());
    }

    private static List<Long> ids(List<models.Medium> rows) {
        // Collects the id of each row, keeping order and duplicates; rows not from the database
        // give null entries.
        List<Long> ids = new ArrayList<>();
        for (models.Medium row : rows) ids.add(row.getId());
        return ids;
    }

    @Test
    public void slideshowMovesAtTheSettingsInterval() {
        // An interval of 3 seconds; 2 seconds of looper time must not move the page, and the third
        // second moves it by one.
        extensions.DirectoryUtilsKt.getConfig(RuntimeEnvironment.getApplication()).setSlideshowInterval(3);
        ViewPagerActivity activity = open("b.jpg", true);
        int start = activity.binding.viewPager.getCurrentItem();
        assertTrue(activity.isSlideshowActive());
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(start, activity.binding.viewPager.getCurrentItem());
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(start + 1, activity.binding.viewPager.getCurrentItem());
    }

    @Test
    public void tapsAtAPhotosEdgesSwitchItems() {
        // The preference is written straight to the config's shared preferences, since no setter
        // is used here.
        extensions.DirectoryUtilsKt.getConfig(RuntimeEnvironment.getApplication()).getPrefs().edit().putBoolean("allow_instant_change", true).apply();
        // b.jpg sits between two photo pages whatever the sort order.
        ViewPagerActivity activity = open("b.jpg", false);
        int start = activity.binding.viewPager.getCurrentItem();
        // Child 2 is the right edge's zone: a tap there moves to the next page. The left edge's
        // zone on that page then moves back.
        tap(edge(activity, "b.jpg", 2));
        assertEquals(start + 1, activity.binding.viewPager.getCurrentItem());
        tap(edge(activity, activity.currentMedium().getName(), 1));
        assertEquals(start, activity.binding.viewPager.getCurrentItem());
    }

    /** The tap zone of the page showing that file: child 1 is the left edge's, 2 the right edge's. */
    private static View edge(ViewPagerActivity activity, String name, int child) {
        // A one-element array so the lambda can store the page it finds.
        Fragment[] page = new Fragment[1];
        waitFor(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                // Adjacent pages are alive too, so the page is picked by the file named in its
                // "medium" argument; when several match, the last one wins.
                if (f instanceof PhotoFragment && f.getView() != null && name.equals(((models.Medium) f.getArguments().getSerializable("medium")).getName())) page[0] = f;
            }
            return page[0] != null;
        });
        return ((ViewGroup) page[0].getView()).getChildAt(child);
    }

    private static void tap(View zone) {
        // A down then an up at the same point (5, 5) inside the zone, both at time 0, which the
        // zone takes as a tap.
        zone.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        zone.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
    }

    @Test
    public void aFileOpenedAloneShows() {
        // ACTION_VIEW with a file URI and an image type, sent to SingleMediaActivity as another
        // app's request would be.
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(new File(folder, "a.jpg")), "image/jpeg");
        view.setClass(RuntimeEnvironment.getApplication(), SingleMediaActivity.class);
        SingleMediaActivity activity = Robolectric.buildActivity(SingleMediaActivity.class, view).setup().get();
        waitFor(() -> findPhoto(activity) != null && findPhoto(activity).getDrawable() != null);
        // The test has no assertion after the tap: it passes as long as showing the photo and
        // tapping it throw nothing.
        findPhoto(activity).performClick();
    }

    @Test
    public void aVideoPageOffersNoPhotoEditorAndEachWordStandsUnderItsIcon() {
        ViewPagerActivity activity = fromFolder("d.mp4");
        View top = activity.binding.topActions, bottom = activity.binding.bottomActions.getRoot();
        // On the video page neither Crop nor Edit is shown, while Copy's icon and its word share
        // one centre.
        assertEquals(List.of(), centres(top, "Crop"));
        assertEquals(List.of(), centres(bottom, "Edit"));
        List<Integer> copy = centres(bottom, "Copy");
        assertEquals(copy.get(0), copy.get(1));
        // Page 0 is a.jpg, a photo: Edit's icon and word line up, and Crop shows as two views.
        activity.binding.viewPager.setCurrentItem(0);
        List<Integer> edit = centres(bottom, "Edit");
        assertEquals(edit.get(0), edit.get(1));
        assertEquals(2, centres(top, "Crop").size());
    }

    /** The centres of the shown views, an icon or its word, that bear this word. */
    private static List<Integer> centres(View bar, String word) {
        ShadowLooper.idleMainLooper();
        ArrayList<View> views = new ArrayList<>();
        // Searching both text and content description finds the word's label and the icon it
        // describes.
        bar.findViewsWithText(views, word, View.FIND_VIEWS_WITH_TEXT | View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        List<Integer> centres = new ArrayList<>();
        for (View view : views) {
            int[] at = new int[2];
            view.getLocationInWindow(at);
            // The horizontal centre in window coordinates, so views in different parents of the
            // bar can be compared.
            centres.add(at[0] + view.getWidth() / 2);
        }
        return centres;
    }

    @Test
    public void aVideoOpenedByItsContentUriPlaysInsideAndOutside() {
        Robolectric.setupContentProvider(host.MediaStoreStandIn.class, "media");
        Uri video;
        try (Cursor row = RuntimeEnvironment.getApplication().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{"_id"}, "_display_name = ?", new String[]{"d.mp4"}, null)) {
            assertTrue(row.moveToFirst());
            video = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row.getLong(0));
        }
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(video, "video/*").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        view.setClass(RuntimeEnvironment.getApplication(), SingleMediaActivity.class);
        SingleMediaActivity activity = Robolectric.buildActivity(SingleMediaActivity.class, view).setup().get();
        View[] play = new View[1];
        waitFor(() -> {
            for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
                // The play icon is taken from whichever VideoFragment has a view.
                if (page instanceof VideoFragment && page.getView() != null) play[0] = page.getView().findViewById(app.ids.ViewIds.icon);
            }
            return play[0] != null;
        });
        play[0].performClick();
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, Shadows.shadowOf(activity).getNextStartedActivity()).setup().get();
        // The built-in player gets the content URI as given; with the setting off, the outside
        // player gets that same URI, not a FileProvider one.
        assertEquals(video.toString(), Shadows.shadowOf((VideoView) player.getPlayerView().getChildAt(0)).getVideoURIString());
        extensions.DirectoryUtilsKt.getConfig(activity).setUseBuiltInVideo(false);
        play[0].performClick();
        Intent outside = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals(video, outside.getData());
    }

    @Test
    public void editorModeOffHandsThePhotoToAnotherAppsEditor() {
        SettingsScreenTest.toggle(SettingsScreenTest.open(), "Editor Mode");
        ViewPagerActivity activity = fromFolder("a.jpg");
        activity.binding.bottomActions.editIcon.performClick();
        // The started intent carries the edit intent inside its EXTRA_INTENT extra, which is what
        // is checked here.
        Intent edit = Shadows.shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_EDIT, edit.getAction());
        assertEquals("ixvivo.gallery.photogllery.provider", edit.getData().getAuthority());
        assertEquals("image/jpeg", edit.getType());
        // The other editor is granted write access, so it can save into the photo's URI.
        assertTrue((edit.getFlags() & Intent.FLAG_GRANT_WRITE_URI_PERMISSION) != 0);
    }

    @Test
    public void maxBrightnessLightsTheViewer() {
        // Before the setting, the viewer leaves the window's brightness to the system; after it,
        // the folder viewer and the single-file viewer both set full brightness.
        assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE, open("a.jpg", false).getWindow().getAttributes().screenBrightness, 0f);
        SettingsScreenTest.toggle(SettingsScreenTest.open(), "Use Max Brightness");
        assertEquals(1f, fromFolder("a.jpg").getWindow().getAttributes().screenBrightness, 0f);
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(new File(folder, "a.jpg")), "image/jpeg");
        view.setClass(RuntimeEnvironment.getApplication(), SingleMediaActivity.class);
        assertEquals(1f, Robolectric.buildActivity(SingleMediaActivity.class, view).setup().get().getWindow().getAttributes().screenBrightness, 0f);
    }

    private static ImageView findPhoto(SingleMediaActivity activity) {
        // Photos are shown in a child of a page, so the search goes one level down and returns
        // null until such a child has a view.
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            for (Fragment child : page.getChildFragmentManager().getFragments()) {
                if (child instanceof PhotoViewFragment && child.getView() != null) return (ImageView) child.getView();
            }
        }
        return null;
    }

    private static void waitFor(BooleanSupplier condition) {
        // At most 200 rounds of 50 ms looper time plus 25 ms of real sleep, about 10 looper
        // seconds, then the condition must hold.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                // Wrapped because waitFor declares no checked exceptions for its callers.
                throw new RuntimeException(e);
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    private void jpeg(String name, int w, int h) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // A solid opaque colour fills the bitmap before it is encoded at quality 80.
        bitmap.eraseColor(0xff3366aa);
        try (FileOutputStream out = new FileOutputStream(new File(folder, name))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
    }

    private void write(String name, byte[] bytes) throws Exception {
        java.nio.file.Files.write(new File(folder, name).toPath(), bytes);
    }

    private static byte[] hex(String s) {
        byte[] out = new byte[s.length() / 2];
        // Each pair of hex digits becomes one byte; values above 127 wrap when cast, so "ff" gives
        // 255 and then -1. An odd-length string drops its last digit.
        for (int i = 0; i < out.length; i++) out[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        return out;
    }
}
