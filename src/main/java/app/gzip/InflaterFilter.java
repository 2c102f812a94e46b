package app.gzip;

import b4.i_2;
import b4.k_2;
import b4.q_2;
import b4.x_2;

import com.koushikdutta.async.http.filter.DataRemainingException;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.zip.Inflater;

/**
 * A filter that inflates (decompresses) streaming data.
 */
public class InflaterFilter extends q_2 {

    public InflaterFilter() {
        this(new Inflater());
    }

    private Inflater inflater;

    public InflaterFilter(Inflater inflater) {
        this.inflater = inflater;
    }

    @Override
    protected void D(Exception e) {
        inflater.end();
        super.D(e != null && inflater.getRemaining() > 0 ? new DataRemainingException("data still remaining in inflater", e) : e);
    }

    i_2 output = new i_2();
    @Override
    public void q(k_2 emitter, i_2 bb) {
        try {
            // Output starts at twice the input size; each full buffer is queued and replaced by
            // one twice its capacity, so 100 input bytes give 200, 400, 800.
            ByteBuffer output = i_2.v(bb.C() * 2);
            while (bb.E() > 0) {
                ByteBuffer b = bb.D();
                if (b.hasRemaining()) {
                    b.remaining();
                    inflater.setInput(b.array(), b.arrayOffset() + b.position(), b.remaining());
                    // Inflate until this slice is used up or the stream ends; a full output buffer
                    // alone never stops the loop.
                    while (true) {
                        int read = inflater.inflate(output.array(), output.arrayOffset() + output.position(), output.remaining());
                        ((Buffer) output).position(output.position() + read);
                        if (!output.hasRemaining()) {
                            ((Buffer) output).flip();
                            this.output.b(output);
                            output = i_2.v(output.capacity() * 2);
                        }

                        if (inflater.needsInput() || inflater.finished()) {
                            break;
                        }
                    }
                }
                i_2.A(b);
            }
            ((Buffer) output).flip();
            this.output.b(output);
            x_2.a(this, this.output);
        }
        catch (Exception e) {
            // Any inflate error, a DataFormatException included, ends the filter here.
            D(e);
        }
    }
}
