/*
 * Robolectric test of the PIN check on the folder screen's delete. A folder of two files is opened
 * directly with a PIN set; deleteFirst waits for the scanned rows, long-presses the first and taps
 * delete. With protection on, the screen starts the PIN screen for a result and deletes only after
 * that screen's result is fed back. With protection off, a fresh screen deletes the remaining file
 * without asking. The recycle bin is turned off first so the deletes are final.
 */
package com.ixvivo.gallerypro.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvivo.gallerypro.LockFromSettingsTest;
import com.ixvivo.gallerypro.PinActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;

/** With a PIN and "Protect for Delete" on, a delete on the folder screen asks for the PIN first; with it off, it doesn't. */
@RunWith(RobolectricTestRunner.class)
public class ProtectDeleteTest {

    /**
     * At most 400 rounds of idling the main looper and sleeping 30 ms, about 12 seconds of real
     * time, then the condition must hold.
     */
    private static void waitUntil(java.util.function.BooleanSupplier done) throws Exception {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(30);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * The grid shows the folder's files as the folder's scan found them (count of them). The database's rows, shown
     * before the scan, have an id; the rows that the screens share are replaced on each load, dropping a selection.
     */
    private static java.util.function.BooleanSupplier shows(DirMediaActivity2 screen, int count) {
        RecyclerView grid = screen.getBinding().mediaGrid;
        // Waiting for ids that are all null means the selection below is made after the reload
        // that would otherwise drop it.
        return () -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == count
                && ((app.adapter.MediaGridAdapter) grid.getAdapter()).getItems().stream().allMatch(item -> ((models.Medium) item).getId() == null);
    }

    /** Waits until the grid shows the folder's files (count of them), then selects the first and deletes it. */
    private static void deleteFirst(DirMediaActivity2 screen, int count) throws Exception {
        RecyclerView grid = screen.getBinding().mediaGrid;
        waitUntil(shows(screen, count));
        // An unspecified height lets every row be laid out, so the view holder for position 0
        // exists.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        grid.layout(0, 0, 1080, grid.getMeasuredHeight());
        // A long press selects the row; the delete button then acts on that one selection.
        grid.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        screen.getBinding().bottomMediaActions.btnDelete.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aProtectedDeleteAsksForThePin() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        Robolectric.setupContentProvider(host.MediaStoreStandIn.class, "media");
        File folder = new File(Environment.getExternalStorageDirectory(), "DCIM/Locked");
        // mkdirs must create the folder, so a folder left behind with other files would fail the
        // test here.
        assertTrue(folder.mkdirs());
        File a = new File(folder, "a.jpg"), b = new File(folder, "b.jpg");
        Files.write(a.toPath(), new byte[10]);
        Files.write(b.toPath(), new byte[10]);
        // "1234" is the PIN the PIN screen is later given.
        app.resources2.AppSettings.setPin("1234");
        // Deleted for good: the app's database outlives a test, and bin rows left here would show in later tests' bins.
        extensions.DirectoryUtilsKt.getConfig(RuntimeEnvironment.getApplication()).setUseRecycleBin(false);
        // The same intent is used for both screens, so both open the same folder.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DirMediaActivity2.class)
                .putExtra("skip_authentication", true).putExtra("isOnlyVideo", false).putExtra("directory", folder.getPath());
        DirMediaActivity2 screen = Robolectric.buildActivity(DirMediaActivity2.class, intent).setup().get();

        deleteFirst(screen, 2);
        ShadowActivity.IntentForResult ask = Shadows.shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(PinActivity.class.getName(), ask.intent.getComponent().getClassName());
        // Starting the PIN screen has not deleted anything yet.
        assertTrue(a.exists() && b.exists());
        PinActivity lock = Robolectric.buildActivity(PinActivity.class, ask.intent).setup().get();
        LockFromSettingsTest.type(lock, "1234");
        // The PIN screen's own result code is handed back to the folder screen, as a device would
        // return it.
        Shadows.shadowOf(screen).receiveResult(ask.intent, Shadows.shadowOf(lock).getResultCode(), null);
        waitUntil(shows(screen, 1)); // deleted, and the screen has reloaded
        // Exactly one of the two files is gone; which one depends on the grid's order.
        assertTrue(a.exists() != b.exists());

        extensions.DirectoryUtilsKt.getConfig(screen).setProtectForDelete(false);
        screen = Robolectric.buildActivity(DirMediaActivity2.class, intent).setup().get();
        deleteFirst(screen, 1);
        // With protection off, no activity is started for a result: the delete runs at once.
        assertNull(Shadows.shadowOf(screen).getNextStartedActivityForResult());
        waitUntil(() -> !a.exists() && !b.exists());
    }
}
