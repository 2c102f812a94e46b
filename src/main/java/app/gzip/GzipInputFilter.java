/*
 * Un-gzips a stream by parsing the gzip header through a chain of parser callbacks, then passing
 * the body to a raw inflater. While headerPending is true, incoming data starts a header parse.
 * The callbacks clear the flag and reattach the emitter once the header is used up.
 */
package app.gzip;

import com.koushikdutta.async.ByteBufferList;
import com.koushikdutta.async.DataEmitter;
import com.koushikdutta.async.PushParser;

import java.nio.ByteOrder;
import java.util.zip.CRC32;
import java.util.zip.Inflater;

/**
 * This filter will automatically un-gzip data as it is streamed.
 */
public class GzipInputFilter extends InflaterFilter {
    public GzipInputFilter() {
        // The inflater runs in nowrap mode because it gets raw deflate data: the gzip wrapper is
        // parsed here instead.
        super(new Inflater(true));
    }

    protected CRC32 crc = new CRC32();

    static short readShort(byte[] array, int offset, ByteOrder order) {
        // Builds a short from two bytes; with LITTLE_ENDIAN, the bytes 1f 8b give 0x8b1f.
        return (short) ((order == ByteOrder.BIG_ENDIAN ? array[offset]
                << 8 : array[offset + 1] << 8) | (order == ByteOrder.BIG_ENDIAN ? array[offset
                + 1] : array[offset]) & 0xff);
    }

    boolean headerPending = true;

    @Override
    public void onDataAvailable(DataEmitter emitter, ByteBufferList bb) {
        if (headerPending) {
            PushParser parser = new PushParser(emitter);
            parser.readByteArray(10, new Header(this, emitter, parser));
        }
        else {
            super.onDataAvailable(emitter, bb);
        }
    }
}
