/*
 * Seeds the bin with two files and their media rows, deleted 31 and 29 days before now. It starts
 * Home so Home runs its delayed purge, polls until the older file is gone, then checks what the
 * bin reports.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Context;
import android.os.Environment;

import com.ixvivo.gallerypro.home.HomeActivity;

import models.Medium;
import extensions.DirectoryUtilsKt;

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
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The daily purge Home starts drops a bin entry deleted 31 days ago, with its file, and keeps one of 29 days. */
@RunWith(RobolectricTestRunner.class)
public class PurgeTaskTest {

    @Test
    public void purgesEntriesOlderThan30Days() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Registers host.MediaStoreStandIn for "media", the authority MediaStore queries use, so
        // the app's media lookups get answers here.
        Robolectric.setupContentProvider(host.MediaStoreStandIn.class, "media");
        DirectoryUtilsKt.getConfig(context).setTermsApplied(true);
        String folder = new File(Environment.getExternalStorageDirectory(), "DCIM").getPath();
        File old = binned(context, folder + "/old.jpg");
        File recent = binned(context, folder + "/recent.jpg");
        long now = System.currentTimeMillis();
        ArrayList<Medium> rows = new ArrayList<>();
        // The row's path is the original path behind a recycle_bin prefix. The last argument is
        // its deletion time: 31 days back here, against 29 for the next row.
        rows.add(new Medium(null, "old.jpg", "recycle_bin" + folder + "/old.jpg", folder, 1L, 1L, 3L, 1, 0, false, now - TimeUnit.DAYS.toMillis(31)));
        rows.add(new Medium(null, "recent.jpg", "recycle_bin" + folder + "/recent.jpg", folder, 1L, 1L, 3L, 1, 0, false, now - TimeUnit.DAYS.toMillis(29)));
        DirectoryUtilsKt.getMediaDao(context).insertAll(rows);

        // The trash is on and the bin was never checked: Home's albums grid purges 3 s after it starts.
        org.robolectric.android.controller.ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        // Each round advances the main looper's clock by 100 ms and sleeps 50 ms for background
        // work, so the 3 s delay passes after about 30 rounds. The loop stops early once the old
        // file is gone.
        for (int i = 0; i < 100 && old.exists(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }

        List<Medium> bin = DirectoryUtilsKt.getRecycleBinMedia(context);
        assertEquals(1, bin.size());
        // The surviving entry is reported by the path of its file inside the bin.
        assertEquals(recent.getPath(), bin.get(0).getPath());
        assertFalse(old.exists());
        assertTrue(recent.exists());
        // Home is process-wide: leave it not running to the next test.
        home.pause().stop().destroy();
    }

    private static File binned(Context context, String originalPath) throws Exception {
        // The binned file sits at the bin path followed by the whole original path; parent folders
        // are made before three bytes are written.
        File file = new File(DirectoryUtilsKt.getRecycleBinPath(context), originalPath);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        return file;
    }
}
