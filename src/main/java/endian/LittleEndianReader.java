/*
 * Decodes little-endian integers and four-byte tags from a wrapped Reader, with the first byte
 * read as the least significant. Each read method fills a per-thread four-byte scratch array from
 * getScratchBuffer and then packs those bytes into an int. Calls on the same thread reuse that
 * array, so each value is decoded before the next read overwrites it.
 */
package endian;

import android.text.TextUtils;

import java.io.IOException;

import com.github.penfeizhou.animation.io.FilterReader;
import com.github.penfeizhou.animation.io.Reader;

public class LittleEndianReader extends FilterReader {

  private static ThreadLocal scratchBuffer;

  public LittleEndianReader(final Reader reader) {
    super(reader);
  }

  protected static byte[] getScratchBuffer() {
    byte[] buffer = (byte[]) LittleEndianReader.scratchBuffer.get();
    if (buffer == null) {
      buffer = new byte[4];
      LittleEndianReader.scratchBuffer.set(buffer);
    }
    return buffer;
  }

  /**
   * Stored sizes are one less than the real size, the inverse of LittleEndianWriter.writeOffset.
   * Bytes 0x0F 0x00 0x00 read as 15, and the method returns 16.
   */
  public int readSize24() throws IOException {
    return this.readUInt24() + 1;
  }

  public int readInt32() throws IOException {
    final byte[] buffer = getScratchBuffer();
    this.read(buffer, 0, 4);
    return (buffer[0] & 0xff) | (buffer[1] & 0xff) << 8 | (buffer[2] & 0xff) << 16 | (buffer[3] & 0xff) << 24;
  }

  public int readUInt16() throws IOException {
    final byte[] buffer = getScratchBuffer();
    this.read(buffer, 0, 2);
    return (buffer[0] & 0xff) | (buffer[1] & 0xff) << 8;
  }

  public int readUInt24() throws IOException {
    final byte[] buffer = getScratchBuffer();
    this.read(buffer, 0, 3);
    return (buffer[0] & 0xff) | (buffer[1] & 0xff) << 8 | (buffer[2] & 0xff) << 16;
  }

  public int readUInt32() throws IOException {
    final byte[] buffer = getScratchBuffer();
    this.read(buffer, 0, 4);
    return (buffer[0] & 0xff) | (buffer[1] & 0xff) << 8 | (buffer[2] & 0xff) << 16 | (buffer[3] & 0xff) << 24;
  }

  public boolean matchesTag(final String testString) throws IOException {
    if (TextUtils.isEmpty(testString) || testString.length() != 4) {
      return false;
    }
    // A tag of the wrong length returns false before anything is read, so the stream does not
    // move. A four-character tag always consumes four bytes, whether or not it matches.
    final int buffer = this.readInt32();
    for (int i = 0; i < 4; ++i) {
      // Shifting by 8*i picks the byte that came i-th from the stream, so tag "ABCD" matches
      // stream bytes 0x41 0x42 0x43 0x44.
      final int bufferByte = buffer >> i * 8 & 0xff;
      final int testChar = testString.charAt(i);
      if (bufferByte != testChar) {
        return false;
      }
    }
    return true;
  }

  static {
    LittleEndianReader.scratchBuffer = new ThreadLocal();
  }


}
