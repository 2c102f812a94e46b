package app.gzip;

import b4.k_2;
import b4.t_2;
import app.callback2.d_2;

import java.io.IOException;
import java.nio.ByteOrder;
import java.util.Locale;

final class Header implements t_2.j_2 {
    final t_2 parser;
    final GzipInputFilter filter;
    final k_2 event;
    int flags;
    boolean hasCrc;

    Header(GzipInputFilter filter, k_2 emitter, t_2 parser) {
        this.filter = filter;
        event = emitter;
        this.parser = parser;
    }

    final void readTrailer() {
        if (hasCrc) {
            parser.b(2, new CrcChecker(this));
            return;
        }
        filter.headerPending = false;
        filter.o(event);
    }

    final void skipNameAndComment() {
        t_2 dp = new t_2(event);
        NameSkipper n = new NameSkipper(this);
        // Flag 8 marks a zero-terminated file name, flag 16 a zero-terminated comment.
        if ((flags & 8) != 0) {
            // skip until end of name
            dp.c((byte)0, n);
            return;
        }

        if ((flags & 16) != 0) {
            // skip until end of comment
            dp.c((byte)0, n);
            return;
        }
        readTrailer();
    }

    @Override
    public void a(Object result) {
        parseHeader((byte[]) result);
    }

    public void parseHeader(byte[] header) {
        // The GZIP header has the following structure:
        // Offset Length Contents
        // 0   2 bytes magic header 0x1f, 0x8b (\037 \213)
        short magic = GzipInputFilter.readShort(header, 0, ByteOrder.LITTLE_ENDIAN);
        // Anything not starting with 0x1f 0x8b is rejected before any flags are read.
        if (magic != (short) 0x8b1f) {
            filter.D(new IOException(String.format(Locale.ENGLISH, "unknown format (magic number %x)", magic)));
            event.h(new d_2.a_2());
            return;
        }
        // 2   1 byte  compression method
        // 3   1 byte  flags
        flags = header[3];
        // Flag 2 means a 16-bit header CRC follows the optional fields.
        hasCrc = (flags &2) != 0;
        if (hasCrc) {
            // The CRC covers all 10 fixed bytes, added first so it keeps stream order.
            filter.crc.update(header, 0, header.length);
        }
        // Flag 4 means a length-prefixed extra field, which comes before name and comment.
        boolean extraField = (flags & 4) != 0;
        // 4-7 4 bytes mtime
        // 8   1 byte  xfl
        // 9   1 byte  OS
        // ignore
        if (extraField) {
            parser.b(2, new ExtraLengthReader(this));
            return;
        }
        skipNameAndComment();
    }
}
