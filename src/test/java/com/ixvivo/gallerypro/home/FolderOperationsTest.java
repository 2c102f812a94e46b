/*
 * Exercises selection and file operations on DirMediaActivity2 opened on DCIM/Trip, with
 * DCIM/Backup as a target and each of a.jpg, b.jpg and c.jpg holding its own name as bytes. Each
 * test starts a selection by long-pressing a grid card, then reaches actions through the bottom
 * bar, the selection bar or the options popup. Results are checked on disk, in the app's daos and
 * settings, or in started intents. waitFor polls so background work and its posted results land,
 * and settle() after each test lets late rescans finish; pickFolder and popup are static so other
 * tests reuse them.
 */
package com.ixvivo.gallerypro.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.dialog.FileConflictDialog;
import app.gallery.AppSettings;
import app.dialog2.PropertiesDialog;
import app.dialog3.RenameDialog;
import app.adapter.MediaGridAdapter;
import app.resources2.ViewIds;
import com.ixvivo.gallerypro.PinActivity;
import commons.models.MediaFile;
import kotlin.Unit;
import models.Medium;
import extensions.DirectoryUtilsKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Selection and file operations on the folder screen of DCIM/Trip (a.jpg, b.jpg, c.jpg). */
@RunWith(RobolectricTestRunner.class)
public class FolderOperationsTest {
    /**
     * External storage root; both folders sit under it, and setup registers its space stats.
     */
    private final File storage = Environment.getExternalStorageDirectory();
    private final File folder = new File(storage, "DCIM/Trip");
    private final File backup = new File(storage, "DCIM/Backup");
    private DirMediaActivity2 activity;

    private final java.util.Set<Thread> threadsBefore = Thread.getAllStackTraces().keySet();

    @Before
    public void openFolder() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        Robolectric.setupContentProvider(host.MediaStoreStandIn.class, "media");
        // Gives the storage path a block count plus free and available blocks, so space queries on
        // it return nonzero values.
        ShadowStatFs.registerStats(storage, 200_000, 100_000, 100_000);
        assertTrue(folder.mkdirs() && backup.mkdirs());
        // Each file holds its name's bytes, so each is 5 bytes and a copy can be told apart by its
        // content.
        for (String name : new String[]{"a.jpg", "b.jpg", "c.jpg"}) Files.write(new File(folder, name).toPath(), name.getBytes());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DirMediaActivity2.class)
                .putExtra("skip_authentication", true).putExtra("directory", folder.getPath());
        activity = Robolectric.buildActivity(DirMediaActivity2.class, intent).setup().get();
        // Waits until the grid adapter lists all three before any test selects.
        waitFor(() -> names().size() == 3);
    }

    /**
     * A copy, move or rename goes on after its screen has answered (rescans and reloads on threads of
     * their own and the main looper, writing the app's database): it ends here, not in the next test's
     * application. Done when, for a while, the main looper has nothing due and no thread started by
     * the test is running.
     */
    @After
    public void settle() throws InterruptedException {
        // Up to 200 rounds of 50 ms, about ten seconds; five quiet rounds in a row end it, and any
        // busy round resets the count.
        for (int quiet = 0, i = 0; quiet < 5 && i < 200; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            // Busy means the main looper has something due, or a thread absent when the instance
            // was built is running or blocked; waiting threads do not count.
            boolean busy = !ShadowLooper.shadowMainLooper().isIdle() || Thread.getAllStackTraces().keySet().stream().anyMatch(t ->
                    t != Thread.currentThread() && !threadsBefore.contains(t) && (t.getState() == Thread.State.RUNNABLE || t.getState() == Thread.State.BLOCKED));
            quiet = busy ? 0 : quiet + 1;
        }
    }

    @Test
    public void copyAsksOnANameClashAndKeepsBoth() throws Exception {
        // Backup already holds an a.jpg with other content, so copying a.jpg there clashes.
        Files.write(new File(backup, "a.jpg").toPath(), "old".getBytes());
        select("a.jpg");
        activity.getBinding().bottomMediaActions.btnCopy.performClick();
        pickFolder("DCIM", "Backup");
        FileConflictDialog conflict = (FileConflictDialog) activity.getSupportFragmentManager().findFragmentByTag("showfcDialog");
        conflict.getRoot().findViewById(com.simplemobiletools.commons.R.id.conflict_dialog_radio_keep_both).performClick();
        conflict.getRoot().findViewById(ViewIds.positiveButton).performClick();
        // Keep both names the copy a(1).jpg with the source's bytes, while the old a.jpg and the
        // source stay as they were.
        waitFor(() -> new File(backup, "a(1).jpg").exists());
        assertArrayEquals("a.jpg".getBytes(), Files.readAllBytes(new File(backup, "a(1).jpg").toPath()));
        assertArrayEquals("old".getBytes(), Files.readAllBytes(new File(backup, "a.jpg").toPath()));
        assertTrue(new File(folder, "a.jpg").exists());
    }

    @Test
    public void moveTakesTheFileOutOfTheFolder() {
        select("b.jpg");
        activity.getBinding().bottomMediaActions.btnCut.performClick();
        pickFolder("DCIM", "Backup");
        // Once the media scanner has seen the files, the "Moving…" sheet closes and the grid reloads.
        waitFor(() -> new File(backup, "b.jpg").exists() && !names().contains("b.jpg")
                && activity.getSupportFragmentManager().findFragmentByTag("progress") == null);
        assertFalse(new File(folder, "b.jpg").exists());
    }

    @Test
    public void deleteMovesTheFileIntoTheRecycleBin() {
        // The recycle bin is switched on first; the asserts show the file then goes to the bin
        // rather than being removed outright.
        DirectoryUtilsKt.getConfig(activity).setUseRecycleBin(true);
        select("c.jpg");
        activity.getBinding().bottomMediaActions.btnDelete.performClick();
        String path = new File(folder, "c.jpg").getPath();
        waitFor(() -> !new File(path).exists() && !names().contains("c.jpg"));
        // The binned copy sits at the bin path followed by the file's full original path, and some
        // bin dao record's path ends with that same path.
        assertTrue(new File(DirectoryUtilsKt.getRecycleBinPath(activity) + path).exists());
        boolean inBin = false;
        for (Medium medium : DirectoryUtilsKt.getMediaDao(activity).getRecycleBin()) inBin |= medium.getPath().endsWith(path);
        assertTrue(inBin);
    }

    @Test
    public void deleteThatFailsReportsFalse() {
        // Starts true so the assert passes only if the callback ran and reported false.
        boolean[] deleted = {true};
        // The target is the non-empty folder itself; the call must report false and leave it in
        // place.
        DirectoryUtilsKt.deleteFile(activity, new MediaFile(folder.getPath()), false, result -> {
            deleted[0] = result;
            return Unit.INSTANCE;
        });
        ShadowLooper.idleMainLooper();
        assertFalse(deleted[0]);
        assertTrue(folder.exists());
    }

    @Test
    public void usbAndSdCardPathsAreLookedUpInTheirOwnTrees() {
        // Registers the Documents provider under "docs.test", and the settings map the USB and SD
        // roots to its two trees.
        Robolectric.setupContentProvider(Documents.class, "docs.test");
        AppSettings config = DirectoryUtilsKt.getConfig(activity);
        config.setOTGPath("/mnt/usb");
        config.setOTGTreeUri("content://docs.test/tree/usb%3A");
        config.setSdCardPath("/storage/1234-ABCD");
        config.setTreeUri("content://docs.test/tree/sd%3A");
        // Each id is the tree prefix plus the path below its configured root, showing each path
        // was resolved in its own root's tree.
        assertEquals("usb:DCIM/a.jpg", DocumentsContract.getDocumentId(DirectoryUtilsKt.getDocumentFile(activity, "/mnt/usb/DCIM/a.jpg").getUri()));
        assertEquals("sd:DCIM", DocumentsContract.getDocumentId(DirectoryUtilsKt.getDocumentFile(activity, "/storage/1234-ABCD/DCIM").getUri()));
    }

    /** A documents provider with two trees: "usb:" holds DCIM/a.jpg, "sd:" holds DCIM alone. */
    public static class Documents extends ContentProvider {
        /**
         * An id is a tree prefix, then a path. Its parent is the part before its last '/', or the
         * prefix through ':' for a top-level entry.
         */
        private static final List<String> IDS = List.of("usb:DCIM", "usb:DCIM/a.jpg", "sd:DCIM");

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // A children query ends in "children"; any other uri asks about the document itself.
            String id = DocumentsContract.getDocumentId(uri);
            boolean children = "children".equals(uri.getLastPathSegment());
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String doc : IDS) {
                // end is the last '/' or, for a top-level id, the ':'. For "usb:DCIM/a.jpg" end is
                // 8, giving parent "usb:DCIM" and name "a.jpg". For "usb:DCIM" end is 3, giving
                // parent "usb:" (the cut stays at least past ':') and name "DCIM".
                int end = Math.max(doc.lastIndexOf('/'), doc.indexOf(':'));
                // Each row fills the one requested column: the full id when listing children, the
                // name otherwise.
                if (children ? doc.substring(0, Math.max(end, doc.indexOf(':') + 1)).equals(id) : doc.equals(id))
                    cursor.addRow(new Object[]{children ? doc : doc.substring(end + 1)});
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void deleteAsksForThePinWhenDeletingIsProtected() {
        // Set through a static call, so the finally resets it whether or not the asserts pass.
        app.resources2.AppSettings.setPin("1234");
        try {
            DirectoryUtilsKt.getConfig(activity).setProtectForDelete(true);
            select("c.jpg");
            activity.getBinding().bottomMediaActions.btnDelete.performClick();
            ShadowLooper.idleMainLooper();
            // With delete protected, the tap starts PinActivity instead of deleting, and c.jpg
            // stays on disk.
            assertEquals(PinActivity.class.getName(), Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            assertTrue(new File(folder, "c.jpg").exists());
        } finally {
            app.resources2.AppSettings.setPin("");
        }
    }

    @Test
    public void renameRefusesATakenNameAndRenamesToAFreeOne() {
        select("a.jpg");
        more("Rename");
        RenameDialog rename = (RenameDialog) activity.getSupportFragmentManager().findFragmentByTag("renameDialog");
        // "b" with the kept extension makes b.jpg, which exists, so the dialog shows the error and
        // stays open; "sunset" then becomes sunset.jpg and a.jpg is gone.
        rename.getBinding().inputText.setText("b");
        rename.getBinding().positiveButton.performClick();
        assertEquals("Name must be different!", rename.getBinding().inputLayout.getError().toString());
        rename.getBinding().inputText.setText("sunset");
        rename.getBinding().positiveButton.performClick();
        waitFor(() -> new File(folder, "sunset.jpg").exists() && names().contains("sunset.jpg"));
        assertFalse(new File(folder, "a.jpg").exists());
    }

    @Test
    public void aFailedRenameKeepsTheFilesPathAndName() {
        select("b.jpg");
        more("Rename");
        RenameDialog rename = (RenameDialog) activity.getSupportFragmentManager().findFragmentByTag("renameDialog");
        // The file is gone (another app deleted it) when the rename is asked for.
        assertTrue(new File(folder, "b.jpg").delete());
        rename.getBinding().inputText.setText("sunset");
        rename.getBinding().positiveButton.performClick();
        waitFor(() -> "An unknown error occurred".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals(new File(folder, "b.jpg").getPath(), rename.getCurrentDir().getPath());
        assertEquals("b", rename.getCurrentDir().getName());
    }

    @Test
    public void clearingTheWholeSelectionHidesTheBottomBar() {
        select("a.jpg");
        assertEquals(View.VISIBLE, activity.getBinding().bottomMediaActions.getRoot().getVisibility());
        // The first tap selects every item and the second clears them all, leaving 0/3 and hiding
        // the bottom bar.
        activity.getBinding().viewSelectionItems.btnSelectAll.performClick();
        activity.getBinding().viewSelectionItems.btnSelectAll.performClick();
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("0/3", activity.getBinding().viewSelectionItems.lblCnt.getText().toString());
        assertEquals(View.GONE, activity.getBinding().bottomMediaActions.getRoot().getVisibility());
    }

    @Test
    public void favouriteAddsTheFileToTheFavourites() {
        select("b.jpg");
        activity.getBinding().viewSelectionItems.btnFavorite.performClick();
        popup(activity.getBinding().floatingRv, "Add to favorite");
        waitFor(() -> DirectoryUtilsKt.getFavoritesDao(activity).getRootDirs().contains(new File(folder, "b.jpg").getPath()));
    }

    @Test
    public void shareSendsTheSelectedFiles() {
        select("a.jpg");
        // After the long-press, a plain tap adds b.jpg, so two streams go in one
        // ACTION_SEND_MULTIPLE inside the chooser.
        card("b.jpg").performClick();
        activity.getBinding().bottomMediaActions.btnShare.performClick();
        Intent chooser = Shadows.shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        assertEquals(2, send.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
    }

    @Test
    public void informationShowsTheFileProperties() {
        select("c.jpg");
        more("Information");
        PropertiesDialog info = (PropertiesDialog) activity.getSupportFragmentManager().findFragmentByTag("infoDialog");
        // c.jpg holds its 5-byte name, hence "5 B"; the value is polled since it may fill in
        // later.
        waitFor(() -> rowValue(info, "Size").equals("5 B"));
        assertEquals("c.jpg", rowValue(info, "Name"));
        assertEquals(folder.getPath(), rowValue(info, "Path"));
    }

    @Test
    public void setAsOpenWithAndEditHandTheFileOn() {
        select("a.jpg");
        more("Set as");
        // The action arrives wrapped in a chooser, so the handed-on intent is its EXTRA_INTENT.
        Intent setAs = Shadows.shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_ATTACH_DATA, setAs.getAction());
        more("Open With");
        Intent view = Shadows.shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("content", view.getData().getScheme());
        // The view intent carries a content uri with read permission granted, not a file path.
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // In the afternoon (14:00 here) the editor's output name holds the hour as 14.
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        // Offsets the default zone so the local hour is 14: with UTC at 9, GMT+5 gives 14; UTC 0
        // gives GMT+14, and UTC 23 gives GMT-9.
        int utcHour = java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC")).get(java.util.Calendar.HOUR_OF_DAY);
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone(String.format("GMT%+d", 14 - utcHour)));
        try {
            more("Edit");
            Intent edit = Shadows.shadowOf(activity).getNextStartedActivity();
            assertEquals(com.ixvivo.gallerypro.EditActivity.class.getName(), edit.getComponent().getClassName());
            // Formatted in that same zone, so the output path must contain a_cropped plus today's
            // yyyyMMdd and 14.
            String hour = new java.text.SimpleDateFormat("yyyyMMddHH").format(new java.util.Date());
            assertTrue(((android.net.Uri) edit.getParcelableExtra("output")).getPath().contains("a_cropped" + hour));
        } finally {
            // Restored in finally since the default zone is JVM-wide.
            java.util.TimeZone.setDefault(zone);
        }
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        MediaGridAdapter adapter = (MediaGridAdapter) activity.getBinding().mediaGrid.getAdapter();
        if (adapter != null) for (Object item : adapter.getItems()) names.add(((Medium) item).getName());
        return names;
    }

    /** Long-presses the grid's card of that file, which starts selecting with it. */
    private void select(String name) {
        card(name).performLongClick();
        ShadowLooper.idleMainLooper();
    }

    private View card(String name) {
        RecyclerView grid = activity.getBinding().mediaGrid;
        // Laid out first so a view holder exists at the file's position.
        layout(grid);
        return grid.findViewHolderForAdapterPosition(names().indexOf(name)).itemView;
    }

    /** The options button of a single selection, then its popup row. */
    private void more(String label) {
        activity.getBinding().bottomMediaActions.btnOptionSelected.performClick();
        popup(activity.getBinding().floatingRv, label);
    }

    /** Taps the row of the selection's popup list with that text. */
    static void popup(RecyclerView list, String label) {
        ShadowLooper.idleMainLooper();
        // The popup's rows can be as tall as the list: each is brought into view in turn.
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            // Scrolling to p and laying out again attaches row p, which a 1920-high list may not
            // hold together with the others. The attached children are then searched by their
            // textView text.
            list.scrollToPosition(p);
            layout(list);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (label.equals(((TextView) list.getChildAt(i).findViewById(ViewIds.textView)).getText().toString())) {
                    list.getChildAt(i).performClick();
                    ShadowLooper.idleMainLooper();
                    return;
                }
            }
        }
        throw new AssertionError("no row " + label);
    }

    /** Walks the folder picker down from the storage root and taps Select. */
    public static void pickFolder(String... names) {
        ShadowLooper.idleMainLooper();
        androidx.appcompat.app.AlertDialog picker = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // Falls back to searching the window's views when the dialog's own list view is null.
        ListView list = picker.getListView() != null ? picker.getListView() : findList(picker.getWindow().getDecorView());
        for (String name : names) {
            // The adapter is read again on each pass, so a tap that changes the listing is matched
            // against the new entries for the next name.
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                if (name.equals(list.getAdapter().getItem(i))) list.performItemClick(null, i, i);
            }
        }
        // Select is the positive button; the idle lets the caller's follow-up dialog or sheet
        // appear.
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static ListView findList(View view) {
        // Depth-first, so the first ListView found wins; null when there is none.
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String rowValue(PropertiesDialog dialog, String title) {
        android.view.ViewGroup rows = dialog.dialogView.findViewById(ViewIds.columnCountList);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (title.equals(((TextView) row.findViewById(ViewIds.title)).getText().toString())) {
                return ((TextView) row.findViewById(ViewIds.message)).getText().toString();
            }
        }
        // No matching row gives an empty string rather than null, so a polling caller keeps
        // trying.
        return "";
    }

    private static void layout(View view) {
        // AT_MOST 1920 bounds the height like a phone screen, so only rows that fit get attached.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
    }

    private static void waitFor(BooleanSupplier condition) {
        // Up to 150 rounds of idling and a 30 ms sleep, about 4.5 seconds, before the final check
        // fails with "timed out".
        for (int i = 0; i < 150 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
