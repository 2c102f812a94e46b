/*
 * Parses the fixed 10-byte gzip header, then works through the optional parts in order: extra
 * field, name, comment and header CRC. ExtraSkipper and NameSkipper call back into
 * skipNameAndComment, and the flag bits are cleared as each field is skipped. Whichever step ends
 * the header, readTrailer or CrcChecker, clears filter.headerPending and reattaches the filter to
 * the emitter.
 */
package app.gzip;

import com.koushikdutta.async.DataEmitter;
import com.koushikdutta.async.PushParser;
import com.koushikdutta.async.callback.DataCallback;

import java.io.IOException;
import java.nio.ByteOrder;
import java.util.Locale;

final class Header implements PushParser.ParseCallback {
    final PushParser parser;
    final GzipInputFilter filter;
    final DataEmitter emitter;
    int flags;
    boolean hasCrc;

    Header(GzipInputFilter filter, DataEmitter emitter, PushParser parser) {
        this.filter = filter;
        this.emitter = emitter;
        this.parser = parser;
    }

    final void readTrailer() {
        if (hasCrc) {
            parser.readByteArray(2, new CrcChecker(this));
            return;
        }
        // There is no header CRC, so the header is done and later data goes straight to the
        // inflater.
        filter.headerPending = false;
        filter.setDataEmitter(emitter);
    }

    final void skipNameAndComment() {
        PushParser dp = new PushParser(emitter);
        NameSkipper n = new NameSkipper(this);
        // Flag 8 marks a zero-terminated name. The bit is cleared before skipping, so the next
        // call moves on to the comment instead of skipping the name again.
        if ((flags & 8) != 0) {
            // skip until end of name; the skipper comes back here for the comment
            flags &= ~8;
            dp.until((byte)0, n);
            return;
        }

        if ((flags & 16) != 0) {
            // skip until end of comment
            flags &= ~16;
            dp.until((byte)0, n);
            return;
        }
        readTrailer();
    }

    @Override
    public void parsed(Object result) {
        parseHeader((byte[]) result);
    }

    public void parseHeader(byte[] header) {
        // The GZIP header has the following structure:
        // Offset Length Contents
        // 0   2 bytes magic header 0x1f, 0x8b (\037 \213)
        short magic = GzipInputFilter.readShort(header, 0, ByteOrder.LITTLE_ENDIAN);
        // The bytes 1f 8b read little-endian give 0x8b1f. On a mismatch the data callback is
        // swapped so later bytes are dropped.
        if (magic != (short) 0x8b1f) {
            filter.report(new IOException(String.format(Locale.ENGLISH, "unknown format (magic number %x)", magic)));
            emitter.setDataCallback(new DataCallback.NullDataCallback());
            return;
        }
        // 2   1 byte  compression method
        // 3   1 byte  flags
        flags = header[3];
        // Flag 2 marks a header CRC. The whole 10-byte header is fed into the CRC so CrcChecker
        // can compare its low 16 bits later.
        hasCrc = (flags &2) != 0;
        if (hasCrc) {
            filter.crc.update(header, 0, header.length);
        }
        boolean extraField = (flags & 4) != 0;
        // 4-7 4 bytes mtime
        // 8   1 byte  xfl
        // 9   1 byte  OS
        // ignore
        if (extraField) {
            // Flag 4 marks an extra field; the chain comes back to skipNameAndComment once the
            // extra bytes are read.
            parser.readByteArray(2, new ExtraLengthReader(this));
            return;
        }
        skipNameAndComment();
    }
}
