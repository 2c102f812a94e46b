package app.gzip;

import b4.i_2;
import b4.n_2;
import b4.r_2;

import java.nio.ByteBuffer;

public class ChunkedEncoder extends r_2 {
    public ChunkedEncoder(n_2 target) {
        super(target);
    }

    @Override
    public void B() {
        i(Integer.MAX_VALUE);
        k(new i_2());
        i(0);
    }

    @Override
    public i_2 n(i_2 data) {
        // The prefix is data.C() in hex plus CRLF, so 26 gives "1a\r\n"; a CRLF also follows the
        // payload.
        data.d(ByteBuffer.wrap((Integer.toString(data.C(), 16) + "\r\n").getBytes()));
        data.b(ByteBuffer.wrap("\r\n".getBytes()));
        return data;
    }
}
