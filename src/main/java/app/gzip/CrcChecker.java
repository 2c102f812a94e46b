/*
 * Checks the gzip header CRC. The two trailing header bytes are compared against the running
 * CRC32. On a match the CRC is reset, filter.headerPending is cleared and the filter is reattached
 * to the emitter, so body bytes reach the inflater.
 */
package app.gzip;

import com.koushikdutta.async.PushParser;

import java.io.IOException;
import java.nio.ByteOrder;

final class CrcChecker implements PushParser.ParseCallback {
    final Header header;

    CrcChecker(Header header) {
        this.header = header;
    }

    @Override
    public void parsed(Object result) {
        checkCrc((byte[]) result);
    }

    public void checkCrc(byte[] trailer) {
        short crc16 = GzipInputFilter.readShort(trailer, 0, ByteOrder.LITTLE_ENDIAN);
        // Both sides are cut to a short, so a CRC32 of 0x1234ABCD is compared as 0xABCD.
        int guess = (short)( header.filter.crc.getValue());
        if (guess != crc16) {
            header.filter.report(new IOException("CRC mismatch"));
            return;
        }
        header.filter.crc.reset();
        header.filter.headerPending = false;
        header.filter.setDataEmitter(header.emitter);
    }
}
