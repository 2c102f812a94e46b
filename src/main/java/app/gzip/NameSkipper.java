package app.gzip;

import b4.i_2;
import b4.k_2;
import app.callback2.d_2;

import java.nio.ByteBuffer;

final class NameSkipper implements d_2 {

    final Header header;

    NameSkipper(Header header) {
        this.header = header;
    }

    @Override
    public void q(k_2 emitter, i_2 bb) {
        if (header.hasCrc) {
            // Every skipped name or comment byte must enter the CRC before the header check.
            while (bb.E() > 0) {
                ByteBuffer b = bb.D();
                header.filter.crc.update(b.array(), b.arrayOffset() + b.position(),
                        b.remaining());
                i_2.A(b);
            }
        }
        bb.B();
        header.readTrailer();
    }
}
