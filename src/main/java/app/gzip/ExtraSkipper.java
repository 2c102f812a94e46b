package app.gzip;

import b4.t_2;

final class ExtraSkipper implements t_2.j_2 {
    final ExtraLengthReader reader;

    ExtraSkipper(ExtraLengthReader reader) {
        this.reader = reader;
    }

    @Override
    public void a(Object result) {
        onExtraSkipped((byte[]) result);
    }

    public void onExtraSkipped(byte[] skipped) {
        // Update crc
        if (reader.header.hasCrc) {
            reader.header.filter.crc.update(skipped, 0, skipped.length);
        }
        // Optional fields come in gzip order: extra field, then name or comment, then the header
        // CRC.
        reader.header.skipNameAndComment();
    }
}
