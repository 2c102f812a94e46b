/*
 * Writes a tag and three numbers with LittleEndianWriter, compares the exact bytes, then reads
 * them back with LittleEndianReader over a ByteBufferReader.
 */
package endian;

import static org.junit.Assert.*;

import com.github.penfeizhou.animation.io.ByteBufferReader;

import java.nio.ByteBuffer;
import java.util.Arrays;

import org.junit.Test;

public class LittleEndianTest {
    @Test
    public void numbersAndTagRoundTrip() throws Exception {
        LittleEndianWriter w = new LittleEndianWriter();
        w.reset(14);
        w.writeTag("RIFF");
        w.writeInt32(0x80000001);
        w.writeInt24(0x01234567);
        w.writeOffset(1);
        // Trimmed to position(), the number of bytes written, here 4 + 4 + 3 + 3 = 14.
        byte[] bytes = Arrays.copyOf(w.toByteArray(), w.position());
        // 0x80000001 becomes 01 00 00 80, lowest byte first; writeInt24 keeps the low three bytes
        // 67 45 23 and drops the 01; writeOffset(1) stores three zero bytes.
        assertArrayEquals(new byte[]{'R', 'I', 'F', 'F', 1, 0, 0, (byte) 0x80, 0x67, 0x45, 0x23, 0, 0, 0}, bytes);

        LittleEndianReader r = new LittleEndianReader(new ByteBufferReader(ByteBuffer.wrap(bytes)));
        assertTrue(r.matchesTag("RIFF"));
        assertEquals(0x80000001, r.readInt32());
        assertEquals(0x234567, r.readUInt24());
        // Reads those three zero bytes as 1, so writeOffset and readSize24 store a value as one
        // less than itself.
        assertEquals(1, r.readSize24());
        assertFalse(new LittleEndianReader(new ByteBufferReader(ByteBuffer.wrap(bytes))).matchesTag("WEBP"));
    }
}
