package app.gzip;

import com.koushikdutta.async.ByteBufferList;
import com.koushikdutta.async.DataSink;
import com.koushikdutta.async.FilteredDataSink;

import java.nio.ByteBuffer;

public class ChunkedEncoder extends FilteredDataSink {
    public ChunkedEncoder(DataSink target) {
        super(target);
    }

    @Override
    public void end() {
        setMaxBuffer(Integer.MAX_VALUE);
        write(new ByteBufferList());
        setMaxBuffer(0);
    }

    @Override
    public ByteBufferList filter(ByteBufferList data) {
        // The prefix is data.remaining() in hex plus CRLF, so 26 gives "1a\r\n"; a CRLF also follows the
        // payload.
        data.addFirst(ByteBuffer.wrap((Integer.toString(data.remaining(), 16) + "\r\n").getBytes()));
        data.add(ByteBuffer.wrap("\r\n".getBytes()));
        return data;
    }
}
