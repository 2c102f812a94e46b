package lornerix;

import java.io.UnsupportedEncodingException;

import org.apache.sanselan.ImageReadException;

import org.apache.sanselan.common.BinaryFileParser;
import org.apache.sanselan.formats.jpeg.JpegConstants;

public class LorneRixParser extends BinaryFileParser implements JpegConstants {

  public LorneRixParser() {
    this.setByteOrder(BYTE_ORDER_NETWORK);
  }

  /**
   * An array shorter than JpegConstants.XMP_IDENTIFIER always returns false.
   */
  public boolean startsWithXmpHeader(final byte[] path) {
    if (path.length < JpegConstants.XMP_IDENTIFIER.length) {
      return false;
    }
    for (int i = 0; i < JpegConstants.XMP_IDENTIFIER.length; ++i) {
      if (path[i] != JpegConstants.XMP_IDENTIFIER[i]) {
        return false;
      }
    }
    return true;
  }

  public String readXmpPayload(final byte[] bytes) throws ImageReadException {
    int i = 0;
    if (bytes.length < JpegConstants.XMP_IDENTIFIER.length) {
      throw new ImageReadException("Invalid JPEG XMP Segment.");
    }
    for (i = 0; i < JpegConstants.XMP_IDENTIFIER.length; ++i) {
      if (bytes[i] != JpegConstants.XMP_IDENTIFIER[i]) {
        throw new ImageReadException("Invalid JPEG XMP Segment.");
      }
    }

    try {
      // After the loop, i equals JpegConstants.XMP_IDENTIFIER.length, so the payload is everything after the header,
      // decoded as UTF-8. For example, a 10-byte header in 110 bytes leaves 100.
      return new String(bytes, i, bytes.length - i, "utf-8");
    } catch (final UnsupportedEncodingException ex) {
      // Java always supports UTF-8.
      throw new ImageReadException("Invalid JPEG XMP Segment.");
    }
  }
}
