package app.gzip;

import b4.t_2;

import java.nio.ByteOrder;

final class ExtraLengthReader implements t_2.j_2 {
    final Header header;

    ExtraLengthReader(Header header) {
        this.header = header;
    }

    @Override
    public void a(Object result) {
        readExtra((byte[]) result);
    }

    public void readExtra(byte[] extraLength) {
        // Update crc
        if (header.hasCrc) {
            header.filter.crc.update(extraLength, 0, 2);
        }
        // Two little-endian bytes masked to unsigned, so the length runs 0 to 65535; bytes 0x10
        // 0x00 give 16.
        int length = GzipInputFilter.readShort(extraLength, 0, ByteOrder.LITTLE_ENDIAN) & 0xffff;
        header.parser.b(length, new ExtraSkipper(this));
    }
}
