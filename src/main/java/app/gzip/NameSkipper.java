/*
 * Takes the bytes of a zero-terminated gzip name or comment found by the parser's until call. It
 * adds them to the header CRC when there is one, drops them, and returns to
 * Header.skipNameAndComment for the next optional field.
 */
package app.gzip;

import com.koushikdutta.async.ByteBufferList;
import com.koushikdutta.async.DataEmitter;
import com.koushikdutta.async.callback.DataCallback;

import java.nio.ByteBuffer;

final class NameSkipper implements DataCallback {

    final Header header;

    NameSkipper(Header header) {
        this.header = header;
    }

    @Override
    public void onDataAvailable(DataEmitter emitter, ByteBufferList bb) {
        if (header.hasCrc) {
            while (bb.size() > 0) {
                ByteBuffer b = bb.remove();
                header.filter.crc.update(b.array(), b.arrayOffset() + b.position(),
                        b.remaining());
                ByteBufferList.reclaim(b);
            }
        }
        bb.recycle();
        header.skipNameAndComment();
    }
}
