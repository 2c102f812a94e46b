/*
 * Encodes integers and four-character tags into the byte buffer, least significant byte first,
 * mirroring LittleEndianReader.
 */
package endian;

import android.text.TextUtils;

import com.github.penfeizhou.animation.io.ByteBufferWriter;

public class LittleEndianWriter extends ByteBufferWriter {

  public void writeOffset(final int value) {
    // Writes value-1, so 16 is stored as 15, and LittleEndianReader.readSize24 gives 16 back.
    this.writeInt24(value - 1);
  }

  public void writeTag(final String string) {
    if (TextUtils.isEmpty(string) || string.length() != 4) {
      // An empty or wrong-length tag still advances four bytes, which keeps later fields at their
      // offsets.
      this.skip(4);
    } else {
      this.putByte((byte) (string.charAt(0) & 0xff));
      this.putByte((byte) (string.charAt(1) & 0xff));
      this.putByte((byte) (string.charAt(2) & 0xff));
      this.putByte((byte) (string.charAt(3) & 0xff));
    }
  }

  public void writeInt24(final int value) {
    this.putByte((byte) (value & 0xff));
    this.putByte((byte) (value >> 8 & 0xff));
    this.putByte((byte) (value >> 16 & 0xff));
  }

  public void writeInt32(final int value) {
    this.putByte((byte) (value & 0xff));
    this.putByte((byte) (value >> 8 & 0xff));
    this.putByte((byte) (value >> 16 & 0xff));
    this.putByte((byte) (value >> 24 & 0xff));
  }


}
