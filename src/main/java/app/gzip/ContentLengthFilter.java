package app.gzip;

import b4.i_2;
import b4.k_2;
import b4.q_2;

import com.koushikdutta.async.http.filter.PrematureDataEndException;

/**
 * Filter that clamps the data to the content-length size
 */
public class ContentLengthFilter extends q_2 {
    long contentLength;
    long bytesRead;
    i_2 buffered = new i_2();

    public ContentLengthFilter(long contentLength) {
        this.contentLength = contentLength;
    }

    @Override
    protected void D(Exception e) {
        // A normal end before contentLength bytes have been counted becomes a
        // PrematureDataEndException.
        if (e == null && bytesRead != contentLength)
            e = new PrematureDataEndException("End of data reached before content length was read: " + bytesRead + "/" + contentLength + " Paused: " + v());
        super.D(e);
    }

    @Override
    public void q(k_2 emitter, i_2 bb) {
        // clamp it to the content length
        int XX = bb.C();
        long remaining = contentLength - bytesRead;

        // remaining caps toRead, so nothing past contentLength is passed on; 100 expected, 90 read
        // and 30 arriving gives 10.
        int toRead = (int)Math.min(remaining, XX);

        bb.h(buffered, toRead);

        XX = buffered.C();
        super.q(emitter, buffered);

        // Counts only what super.q took from buffered, as the size before minus the size after.
        bytesRead += XX - buffered.C();
        buffered.g(bb);

        if (bytesRead == contentLength)
            D(null);
    }
}
