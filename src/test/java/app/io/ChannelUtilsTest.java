/*
 * Copies a 10,000-byte file between two file channels with ChannelUtils.copyChannel and compares
 * the bytes written with the original.
 */
package app.io;

import static org.junit.Assert.*;

import android.app.Application;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChannelUtilsTest {
    @Test
    public void copiesChannelIntoFile() throws Exception {
        File in = File.createTempFile("copy-in", ".bin");
        File out = File.createTempFile("copy-out", ".bin");
        byte[] data = new byte[10000];
        // (byte)(i * 31) keeps changing along the file: i = 9 gives 279, stored as 23. A dropped
        // or repeated block therefore changes the compared array.
        for (int i = 0; i < data.length; i++)
            data[i] = (byte) (i * 31);
        Files.write(in.toPath(), data);
        ChannelUtils.copyChannel(new FileInputStream(in).getChannel(), new FileOutputStream(out).getChannel());
        assertArrayEquals(data, Files.readAllBytes(out.toPath()));
        in.delete();
        out.delete();
    }
}
