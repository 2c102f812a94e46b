/*
 * Takes the gzip extra-field bytes, adds them to the header CRC if the header carries one, then
 * drops them and moves on to the optional name and comment fields.
 */
package app.gzip;

import com.koushikdutta.async.PushParser;

final class ExtraSkipper implements PushParser.ParseCallback {
    final ExtraLengthReader reader;

    ExtraSkipper(ExtraLengthReader reader) {
        this.reader = reader;
    }

    @Override
    public void parsed(Object result) {
        onExtraSkipped((byte[]) result);
    }

    public void onExtraSkipped(byte[] skipped) {
        // Update crc
        if (reader.header.hasCrc) {
            reader.header.filter.crc.update(skipped, 0, skipped.length);
        }
        reader.header.skipNameAndComment();
    }
}
