/*
 * Drives the app's folder screen to delete photos while the trash is on, then opens
 * RecycleBinActivity to check its list, the age label, opening a file, and restoring and deleting
 * files, one at a time and all at once. The @Before method writes three small files under
 * DCIM/Trip in Robolectric's external storage and puts matching rows in the media table, so each
 * test starts with a folder holding a, b and c. Both tests call deleteWithTrashOn before building
 * the bin screen, so the bin has files to list. Screens load their lists off the main thread, so
 * each step waits with waitFor, which keeps idling the main looper until its condition holds.
 */
package com.ixvivo.gallerypro.recyclebin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.ViewIds;
import app.adapter.MediaGridAdapter;
import com.ixvivo.gallerypro.home.DirMediaActivity2;
import com.ixvivo.gallerypro.SingleMediaActivity;
import gallery.MediaItem;
import models.Medium;
import extensions.DirectoryUtilsKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Files deleted with the trash on are in the bin screen (days kept, tap opens one); it restores and deletes them, one or all. */
@RunWith(RobolectricTestRunner.class)
public class RecycleBinActivityTest {
    private File folder;
    private File[] photos;

    @Before
    public void aFolderOfThreeImages() throws Exception {
        // Granted before any screen starts, so code that checks the storage read permission finds
        // it given.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        // The authority "media" is MediaStore's, so the app's MediaStore queries reach
        // host.MediaStoreStandIn.
        Robolectric.setupContentProvider(host.MediaStoreStandIn.class, "media");
        folder = new File(Environment.getExternalStorageDirectory(), "DCIM/Trip");
        // mkdirs gives false when the folder already exists, so this also checks that each test
        // starts from empty storage.
        assertTrue(folder.mkdirs());
        photos = new File[]{new File(folder, "a.jpg"), new File(folder, "b.jpg"), new File(folder, "c.jpg")};
        ArrayList<Medium> rows = new ArrayList<>();
        for (File photo : photos) {
            // All three files get the same bytes, so the screens can tell them apart only by name
            // and path.
            Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 7, (byte) 0xFF, (byte) 0xD9});
            rows.add(new Medium(null, photo.getName(), photo.getPath(), folder.getPath(), 1L, 1L, 5L, 1, 0, false, 0L));
        }
        // The folder as the app's media table holds it once the folder screen has loaded it.
        DirectoryUtilsKt.getMediaDao(RuntimeEnvironment.getApplication()).insertAll(rows);
    }

    @Test
    public void deletedFilesAreInTheBinAndOneIsRestoredTheOtherDeleted() {
        // a.jpg and b.jpg go to the bin and c.jpg stays, so the bin should list exactly two files.
        deleteWithTrashOn(photos[0], photos[1]);
        assertFalse(photos[0].exists() || photos[1].exists());
        RecycleBinActivity bin = Robolectric.buildActivity(RecycleBinActivity.class).setup().get();
        // The bin fills its list asynchronously, so reading getItems straight after setup could
        // still see it empty.
        waitFor(() -> bin.getItems().size() == 2);
        RecyclerView grid = bin.findViewById(ViewIds.recycleView);
        // The bin's order is not assumed: if its first item is a.jpg it sits at 0, otherwise at 1,
        // since only a and b were binned.
        int restoredAt = ((MediaItem) bin.getItems().get(0)).getName().equals("a.jpg") ? 0 : 1;
        TextView days = row(grid, restoredAt).findViewById(ViewIds.media_days);
        // A file binned moments ago shows "Today" as its days label.
        assertEquals("Today", days.getText().toString());

        row(grid, restoredAt).performClick();
        Intent opened = Shadows.shadowOf(bin).getNextStartedActivity();
        assertEquals(SingleMediaActivity.class.getName(), opened.getComponent().getClassName());
        // The tapped position travels in the extra "android.intent.action.currentIndex"; the
        // default of -1 makes a missing extra fail the check.
        assertEquals(restoredAt, opened.getIntExtra("android.intent.action.currentIndex", -1));

        // The long press puts just this row in the selection, so the restore button acts on a.jpg
        // alone.
        row(grid, restoredAt).performLongClick();
        bin.findViewById(ViewIds.imgRestore).performClick();
        waitFor(() -> bin.getItems().size() == 1);
        assertTrue(photos[0].exists());
        // Three rows were inserted for the folder and two are expected now: c.jpg, never binned,
        // and the restored a.jpg.
        assertEquals(2, DirectoryUtilsKt.getMediaDao(bin).getMediaByFolder(folder.getPath()).size());

        // The path of the remaining item is read before it is deleted, so the next check can
        // confirm that its bin copy is gone.
        String binned = ((MediaItem) bin.getItems().get(0)).getPath();
        row(grid, 0).performLongClick();
        bin.findViewById(ViewIds.imgDeleteRecycle).performClick();
        // Deleting from the bin asks for confirmation; nothing is removed until the dialog's
        // button is pressed.
        answerYes(bin);
        waitFor(() -> bin.getItems().isEmpty());
        assertFalse(new File(binned).exists() || photos[1].exists());
        assertTrue(DirectoryUtilsKt.getRecycleBinMedia(bin).isEmpty());
    }

    @Test
    public void restoreAllAndClearAll() {
        deleteWithTrashOn(photos[0], photos[1]);
        RecycleBinActivity bin = Robolectric.buildActivity(RecycleBinActivity.class).setup().get();
        waitFor(() -> bin.getItems().size() == 2);
        // Restore all takes effect without a dialog, unlike clear all below.
        bin.findViewById(ViewIds.btnRestoreAll).performClick();
        waitFor(() -> bin.getItems().isEmpty());
        assertTrue(photos[0].exists() && photos[1].exists());

        // a.jpg, back in place after the restore, is binned again together with c.jpg, while b.jpg
        // stays in the folder.
        deleteWithTrashOn(photos[0], photos[2]);
        RecycleBinActivity again = Robolectric.buildActivity(RecycleBinActivity.class).setup().get();
        waitFor(() -> again.getItems().size() == 2);
        again.findViewById(ViewIds.btnClearAll).performClick();
        answerYes(again);
        waitFor(() -> again.getItems().isEmpty());
        assertFalse(photos[0].exists() || photos[2].exists());
        // The bin keeps each file under its own root at the file's original folder path; list()
        // gives null when that folder is missing, so this expects the folder to remain, emptied.
        assertEquals(0, new File(DirectoryUtilsKt.getRecycleBinPath(again), folder.getPath()).list().length);
        // b.jpg was in neither batch the bin received the second time, so clear all must leave it.
        assertTrue(photos[1].exists());
    }

    /** The folder screen's delete with the trash on: each file's card long-pressed, then the delete button. */
    private void deleteWithTrashOn(File... files) {
        // skip_authentication lets the screen open without its lock step, and directory names the
        // folder it shows.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DirMediaActivity2.class)
                .putExtra("skip_authentication", true).putExtra("directory", folder.getPath());
        DirMediaActivity2 screen = Robolectric.buildActivity(DirMediaActivity2.class, intent).setup().get();
        // Three names appear once the rows inserted in setUp have been read.
        waitFor(() -> names(screen).size() == 3);
        // The folder's disk scan replaces the list read from the database a moment later: let it land first.
        long settled = System.currentTimeMillis() + 500;
        // waitFor allows up to about 5 s (200 rounds of 25 ms), so a 500 ms pause fits, and the
        // main looper keeps running meanwhile.
        waitFor(() -> System.currentTimeMillis() >= settled);
        // A long press starts the selection; taps add to it (a second long press selects the range between).
        row(screen.getBinding().mediaGrid, names(screen).indexOf(files[0].getName())).performLongClick();
        for (int i = 1; i < files.length; i++) {
            // Runs the work posted by the previous press, so the grid and its selection are
            // current before the next name is looked up.
            ShadowLooper.idleMainLooper();
            row(screen.getBinding().mediaGrid, names(screen).indexOf(files[i].getName())).performClick();
        }
        ShadowLooper.idleMainLooper();
        screen.getBinding().bottomMediaActions.btnDelete.performClick();
        // Done when every file is gone from disk and the grid has shrunk to match: binning two
        // files leaves 3 - 2 = 1 name.
        waitFor(() -> Arrays.stream(files).noneMatch(File::exists) && names(screen).size() == 3 - files.length);
    }

    /**
     * Reads the names straight from the grid's adapter, in grid order; before the adapter is set
     * the list is empty.
     */
    private static List<String> names(DirMediaActivity2 screen) {
        List<String> names = new ArrayList<>();
        MediaGridAdapter adapter = (MediaGridAdapter) screen.getBinding().mediaGrid.getAdapter();
        if (adapter != null) for (Object item : adapter.getItems()) names.add(((Medium) item).getName());
        return names;
    }

    /**
     * Without a forced measure and layout the grid may have no child views, and findViewByPosition
     * gives null for any position that is not laid out; 1080 by 1920 is large enough to show all
     * three rows.
     */
    private static View row(RecyclerView grid, int position) {
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        return grid.getLayoutManager().findViewByPosition(position);
    }

    /**
     * Idles the main looper first so that the dialog fragment tagged "kingMessage" has been added;
     * if it is missing, dialog is null and the test fails here.
     */
    private static void answerYes(RecycleBinActivity bin) {
        ShadowLooper.idleMainLooper();
        DialogFragment dialog = (DialogFragment) bin.getSupportFragmentManager().findFragmentByTag("kingMessage");
        dialog.requireDialog().findViewById(ViewIds.btnActiveButtonMessage).performClick();
    }

    /**
     * Checks the condition up to 200 times, idling the main looper and sleeping 25 ms each round,
     * then idles once more and asserts it, so a condition still false after about 5 s fails the
     * test.
     */
    private static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure instead of being swallowed.
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
        assertTrue(condition.getAsBoolean());
    }
}
