package app.gzip;

import com.koushikdutta.async.ByteBufferList;
import com.koushikdutta.async.DataEmitter;
import com.koushikdutta.async.FilteredDataEmitter;

import com.koushikdutta.async.http.filter.PrematureDataEndException;

/**
 * Filter that clamps the data to the content-length size
 */
public class ContentLengthFilter extends FilteredDataEmitter {
    long contentLength;
    long bytesRead;
    ByteBufferList buffered = new ByteBufferList();

    public ContentLengthFilter(long contentLength) {
        this.contentLength = contentLength;
    }

    @Override
    protected void report(Exception e) {
        // A normal end before contentLength bytes have been counted becomes a
        // PrematureDataEndException.
        if (e == null && bytesRead != contentLength)
            e = new PrematureDataEndException("End of data reached before content length was read: " + bytesRead + "/" + contentLength + " Paused: " + isPaused());
        super.report(e);
    }

    @Override
    public void onDataAvailable(DataEmitter emitter, ByteBufferList bb) {
        // clamp it to the content length
        int XX = bb.remaining();
        long remaining = contentLength - bytesRead;

        // remaining caps toRead, so nothing past contentLength is passed on; 100 expected, 90 read
        // and 30 arriving gives 10.
        int toRead = (int)Math.min(remaining, XX);

        bb.get(buffered, toRead);

        XX = buffered.remaining();
        super.onDataAvailable(emitter, buffered);

        // Counts only what super.onDataAvailable took from buffered, as the size before minus the size after.
        bytesRead += XX - buffered.remaining();
        buffered.get(bb);

        if (bytesRead == contentLength)
            report(null);
    }
}
