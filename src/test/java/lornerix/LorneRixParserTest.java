/*
 * Checks LorneRixParser on segment bodies built by segment, which puts a header before UTF-8 XML.
 * With JpegConstants.XMP_IDENTIFIER as the header, startsWithXmpHeader accepts the segment and
 * readXmpPayload returns the XML after the header; with the first header byte changed, the header
 * is rejected and readXmpPayload throws ImageReadException.
 */
package lornerix;

import static org.junit.Assert.*;

import java.nio.charset.StandardCharsets;

import org.apache.sanselan.ImageReadException;
import org.apache.sanselan.formats.jpeg.JpegConstants;
import org.junit.Test;

public class LorneRixParserTest {
    private static byte[] segment(byte[] header, String xml) {
        byte[] body = xml.getBytes(StandardCharsets.UTF_8);
        byte[] seg = new byte[header.length + body.length];
        System.arraycopy(header, 0, seg, 0, header.length);
        System.arraycopy(body, 0, seg, header.length, body.length);
        return seg;
    }

    @Test
    public void readsXmpPayloadAfterIdentifier() throws Exception {
        // é takes two bytes in UTF-8, so the XML only comes back equal if the payload is decoded
        // as UTF-8.
        String xml = "<x:xmpmeta xmlns:x=\"adobe:ns:meta/\">é</x:xmpmeta>";
        byte[] seg = segment(JpegConstants.XMP_IDENTIFIER, xml);
        LorneRixParser parser = new LorneRixParser();
        assertTrue(parser.startsWithXmpHeader(seg));
        assertEquals(xml, parser.readXmpPayload(seg));
    }

    @Test
    public void rejectsOtherApp1Header() {
        byte[] header = JpegConstants.XMP_IDENTIFIER.clone();
        // Raising only the first byte keeps the length the same, so the only difference is that
        // the header no longer matches.
        header[0]++;
        byte[] seg = segment(header, "<x/>");
        LorneRixParser parser = new LorneRixParser();
        assertFalse(parser.startsWithXmpHeader(seg));
        try {
            parser.readXmpPayload(seg);
            fail();
        } catch (ImageReadException expected) {
        }
    }
}
