/*
 * Inflates streamed data and emits the result downstream. Each batch is inflated buffer by buffer
 * into output buffers that grow in size, collected in the output list and emitted together. Any
 * exception is passed to report, which ends the inflater.
 */
package app.gzip;

import com.koushikdutta.async.ByteBufferList;
import com.koushikdutta.async.DataEmitter;
import com.koushikdutta.async.FilteredDataEmitter;
import com.koushikdutta.async.Util;

import com.koushikdutta.async.http.filter.DataRemainingException;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.zip.Inflater;

/**
 * A filter that inflates (decompresses) streaming data.
 */
public class InflaterFilter extends FilteredDataEmitter {

    public InflaterFilter() {
        this(new Inflater());
    }

    private Inflater inflater;

    public InflaterFilter(Inflater inflater) {
        this.inflater = inflater;
    }

    @Override
    protected void report(Exception e) {
        inflater.end();
        super.report(e != null && inflater.getRemaining() > 0 ? new DataRemainingException("data still remaining in inflater", e) : e);
    }

    ByteBufferList output = new ByteBufferList();
    @Override
    public void onDataAvailable(DataEmitter emitter, ByteBufferList bb) {
        try {
            // The first buffer is twice the input size, so 100 compressed bytes get a 200-byte
            // buffer.
            ByteBuffer output = ByteBufferList.obtain(bb.remaining() * 2);
            while (bb.size() > 0) {
                ByteBuffer b = bb.remove();
                if (b.hasRemaining()) {
                    b.remaining();
                    inflater.setInput(b.array(), b.arrayOffset() + b.position(), b.remaining());
                    while (true) {
                        // Inflate writes into the free space after position, and position is then
                        // moved forward by the count written.
                        int read = inflater.inflate(output.array(), output.arrayOffset() + output.position(), output.remaining());
                        ((Buffer) output).position(output.position() + read);
                        // A full buffer is flipped, queued and replaced by one twice its capacity:
                        // 200, then 400, then 800.
                        if (!output.hasRemaining()) {
                            ((Buffer) output).flip();
                            this.output.add(output);
                            output = ByteBufferList.obtain(output.capacity() * 2);
                        }

                        // Stop when this input buffer is used up or the deflate stream has ended.
                        if (inflater.needsInput() || inflater.finished()) {
                            break;
                        }
                    }
                }
                // The consumed input buffer goes back to the pool.
                ByteBufferList.reclaim(b);
            }
            ((Buffer) output).flip();
            this.output.add(output);
            Util.emitAllData(this, this.output);
        }
        catch (Exception e) {
            report(e);
        }
    }
}
