/*
 * Writes a small photo file into a camera folder, asks MainActivity.copyMoveFiles to copy it into
 * a second folder, and waits until the copy appears with the same bytes. Free space on storage has
 * to be registered with ShadowStatFs before the call, and the test polls because the copy finishes
 * off the main thread.
 */
package com.ixvivo.gallerypro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import commons.models.MediaFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

/** A photo copied from one folder into another lands there on disk, and the source stays. */
@RunWith(RobolectricTestRunner.class)
public class ThemedActivityCopyTest {

    @Test
    public void copiesAPhotoIntoAnotherFolder() throws Exception {
        File storage = Environment.getExternalStorageDirectory();
        File from = new File(storage, "DCIM/Camera");
        File to = new File(storage, "Pictures/Trip");
        // Both mkdirs calls must create new folders, so the test fails if either folder already
        // exists.
        assertTrue(from.mkdirs() && to.mkdirs());
        File photo = new File(from, "IMG_0001.jpg");
        byte[] bytes = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, 1, 2, 3, 4, 5, (byte) 0xFF, (byte) 0xD9};
        Files.write(photo.toPath(), bytes);

        // Robolectric reports no free space unless told; the destination has 400 MB free.
        org.robolectric.shadows.ShadowStatFs.registerStats(storage, 200_000, 100_000, 100_000);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ArrayList<MediaFile> items = new ArrayList<>();
        items.add(new MediaFile(photo.getAbsolutePath(), photo.getName()));
        activity.copyMoveFiles(items, from.getAbsolutePath(), to.getAbsolutePath(), true, true, false, path -> null);

        // The copy runs on a background thread.
        File copied = new File(to, photo.getName());
        // Polls up to 100 rounds of looper idling plus a 50 ms sleep, about five seconds, until
        // the file exists at its full length, so a partly written copy is not read.
        for (int i = 0; i < 100 && !(copied.exists() && copied.length() == bytes.length); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertArrayEquals(bytes, Files.readAllBytes(copied.toPath()));
        // The source still existing shows that the call copied the photo instead of moving it.
        assertTrue(photo.exists());
    }
}
