/*
 * Drives the RecycleBin singleton directly. moveToBin records an item pairing a file's old path
 * with its copy in the bin and saves the list under the Hawk key RECYCLE_BIN_LIST_ITEMS; restore
 * then moves the file back and drops the record both from memory and from Hawk.
 */
package gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.List;

/** The list bin records a file moved into it, keeps it 30 days, and takes it out again. */
@RunWith(RobolectricTestRunner.class)
public class RecycleBinTest {

    @Test
    public void recordsAnItemAndPutsItsFileBack() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The old path is never created here; only the bin copy exists before moveToBin is called.
        File oldFile = new File(context.getFilesDir(), "DCIM/photo.jpg");
        File binFile = new File(context.getFilesDir(), "bin/photo.jpg");
        binFile.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(binFile)) {
            out.write(new byte[]{1, 2, 3});
        }

        // INSTANCE keeps its items between tests in the same JVM, so they are cleared to make the
        // count of 1 below exact.
        RecycleBin.INSTANCE.getItems().clear();
        RecycleBin.INSTANCE.moveToBin(oldFile, binFile);
        assertEquals(1, RecycleBin.INSTANCE.getItems().size());
        RecycledItem item = (RecycledItem) RecycleBin.INSTANCE.getItems().get(0);
        assertEquals(oldFile.getPath(), item.getOldPath());
        // An item binned just now has all 30 days left, and its label reads "Today".
        assertEquals(30L, item.getDaysLeft());
        assertEquals("Today", item.getRetentionLabel());
        assertEquals(1, ((List<?>) Hawk.get("RECYCLE_BIN_LIST_ITEMS")).size());

        RecycleBin.INSTANCE.restore(item);
        assertTrue(oldFile.exists());
        assertFalse(binFile.exists());
        // Three bytes, as written to the bin copy, show that restore moved the file's content and
        // not only its name.
        assertEquals(3, Files.readAllBytes(oldFile.toPath()).length);
        assertTrue(RecycleBin.INSTANCE.getItems().isEmpty());
        assertTrue(((List<?>) Hawk.get("RECYCLE_BIN_LIST_ITEMS")).isEmpty());
    }
}
