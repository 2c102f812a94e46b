/*
 * Reads the two-byte little-endian length of the gzip extra field and adds those bytes to the
 * header CRC when there is one. It then asks the parser for that many bytes and hands them to an
 * ExtraSkipper.
 */
package app.gzip;

import com.koushikdutta.async.PushParser;

import java.nio.ByteOrder;

final class ExtraLengthReader implements PushParser.ParseCallback {
    final Header header;

    ExtraLengthReader(Header header) {
        this.header = header;
    }

    @Override
    public void parsed(Object result) {
        readExtra((byte[]) result);
    }

    public void readExtra(byte[] extraLength) {
        // Update crc
        if (header.hasCrc) {
            header.filter.crc.update(extraLength, 0, 2);
        }
        // Masking turns the signed short into 0..65535, so bytes 00 80 give 32768 rather than
        // -32768.
        int length = GzipInputFilter.readShort(extraLength, 0, ByteOrder.LITTLE_ENDIAN) & 0xffff;
        header.parser.readByteArray(length, new ExtraSkipper(this));
    }
}
