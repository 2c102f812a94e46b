/*
 * Drives the gzip, content-length and chunked filters with a dynamic-proxy emitter. feed attaches
 * a filter to that emitter, collects the filter's output into out and its end error into ended,
 * then pushes the whole body in one call. The gzip cases build their bodies with java.util.zip,
 * and the encoder case checks the chunk framing it writes. JUnit makes a new instance per test, so
 * out and ended start fresh each time.
 */
package app.gzip;

import static org.junit.Assert.*;

import com.koushikdutta.async.ByteBufferList;
import com.koushikdutta.async.DataEmitter;
import com.koushikdutta.async.DataSink;
import com.koushikdutta.async.FilteredDataEmitter;
import com.koushikdutta.async.Util;
import com.koushikdutta.async.callback.CompletedCallback;
import com.koushikdutta.async.callback.DataCallback;
import com.koushikdutta.async.http.filter.PrematureDataEndException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPOutputStream;

import org.junit.Test;

public class GzipInputFilterTest {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    /**
     * Starts as a sentinel rather than null, so assertNull can tell a clean end from no end at
     * all.
     */
    private final Exception[] ended = {new Exception("not ended")};

    private final DataCallback[] input = new DataCallback[1];
    private final CompletedCallback[] inputEnd = new CompletedCallback[1];
    /**
     * The emitter only remembers the data and end callbacks set on it and reports itself unpaused,
     * so emitAllData and end reach whatever the filter registered.
     */
    private final DataEmitter source = (DataEmitter) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class[]{DataEmitter.class}, (p, m, a) -> {
                switch (m.getName()) {
                    case "setDataCallback": input[0] = (DataCallback) a[0]; return null;
                    case "getDataCallback": return input[0];
                    case "setEndCallback": inputEnd[0] = (CompletedCallback) a[0]; return null;
                    case "getEndCallback": return inputEnd[0];
                    case "isPaused": return false;
                    default: return null;
                }
            });

    private void feed(FilteredDataEmitter filter, byte[] body) {
        // Connecting the emitter first lets the filter register on it before the body is emitted.
        filter.setDataEmitter(source);
        filter.setDataCallback((emitter, bb) -> {
            byte[] b = bb.getAllByteArray();
            out.write(b, 0, b.length);
        });
        filter.setEndCallback(e -> ended[0] = e);
        Util.emitAllData(source, new ByteBufferList(body));
    }

    private static byte[] gzipped(String text) throws IOException {
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        try (GZIPOutputStream z = new GZIPOutputStream(zipped)) {
            z.write(text.getBytes(StandardCharsets.UTF_8));
        }
        return zipped.toByteArray();
    }

    @Test
    public void gunzipsBodyWrittenByJavaUtilZip() throws IOException {
        String text = "hello gzip, hello gzip, hello gzip";
        feed(new GzipInputFilter(), gzipped(text));
        assertEquals(text, out.toString("UTF-8"));
    }

    @Test
    public void skipsBothNameAndCommentOfTheHeader() throws IOException {
        String text = "named and commented";
        byte[] plain = gzipped(text);
        // Byte 3 of a gzip header holds the flags: 8 announces a file name and 16 a comment. Each
        // is a zero-terminated string placed right after the ten fixed header bytes, which is
        // where the next lines insert them.
        plain[3] = 8 | 16;
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        body.write(plain, 0, 10);
        body.write("photo.txt\0a comment\0".getBytes(StandardCharsets.UTF_8));
        body.write(plain, 10, plain.length - 10);
        feed(new GzipInputFilter(), body.toByteArray());
        assertEquals(text, out.toString("UTF-8"));
    }

    @Test
    public void rejectsDataWithoutGzipMagic() {
        feed(new GzipInputFilter(), "plain text, not gzip".getBytes(StandardCharsets.UTF_8));
        assertTrue(ended[0] instanceof IOException);
        assertEquals(0, out.size());
    }

    @Test
    public void contentLengthPassesBodyAndFlagsEarlyEnd() {
        // "hello" is exactly the declared 5 bytes, so the filter ends by itself with a null error.
        feed(new ContentLengthFilter(5), "hello".getBytes(StandardCharsets.UTF_8));
        assertEquals("hello", out.toString());
        assertNull(ended[0]);

        feed(new ContentLengthFilter(10), "short".getBytes(StandardCharsets.UTF_8));
        // Only 5 of the 10 declared bytes have arrived when the source ends, so the filter reports
        // a premature end.
        Util.end(source, null);
        assertTrue(ended[0] instanceof PrematureDataEndException);
    }

    @Test
    public void chunkedEncoderFramesEachChunk() {
        DataSink sink = (DataSink) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{DataSink.class},
                (p, m, args) -> null);
        ChunkedEncoder encoder = new ChunkedEncoder(sink);
        ByteBufferList chunk = encoder.filter(new ByteBufferList("hello world, in one chunk".getBytes(StandardCharsets.UTF_8)));
        // 0x19 is 25, the length of the text, so the chunk is the hex size, CRLF, the bytes and
        // CRLF.
        assertEquals("19\r\nhello world, in one chunk\r\n", chunk.readString());
        // An empty list produces the zero-size chunk that ends the body.
        assertEquals("0\r\n\r\n", encoder.filter(new ByteBufferList()).readString());
    }
}
