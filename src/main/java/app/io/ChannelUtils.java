/*
 * Copies a readable channel into a file channel, forces the written content to storage, then
 * closes both channels in a finally block. API 23 and lower use a buffered stream loop, while
 * newer releases use one transferFrom call.
 */
package app.io;

import kotlin.jvm.internal.Intrinsics;

import android.os.Build;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.Channels;
import java.nio.channels.FileChannel;
import java.nio.channels.ReadableByteChannel;

public abstract class ChannelUtils {
    public static final void copyChannel(ReadableByteChannel input, FileChannel output) throws IOException {
        Intrinsics.checkNotNullParameter(input, "input");
        Intrinsics.checkNotNullParameter(output, "output");

        try {
            // Up to API 23 the copy goes through streams instead of transferFrom
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
               InputStream inputStream = Channels.newInputStream(input);
               OutputStream outputStream = Channels.newOutputStream(output);
               byte[] buffer = new byte[4096];
               while (true) {
                  int read = inputStream.read(buffer);
                  // A non-positive count, such as -1 at end of stream, ends the loop.
                  if (0 >= read) break;
                  outputStream.write(buffer, 0, read);
               }
            } else {
               output.transferFrom(input, 0L, Long.MAX_VALUE);
            }

            // Passing false skips forcing file metadata such as timestamps.
            output.force(false);
         } finally {
            input.close();
            output.close();
         }
    }
}
