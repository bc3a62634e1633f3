/*
 * File and string helpers built on ByteAccumulator and CapturingInputStream; failures are printed
 * and reported as null rather than thrown.
 */
package app.login;

import java.io.File;

public class ByteUtils {
  public static byte[] readFileBytes(File file) {
    int fl = Flags2.flag;
    ByteAccumulator buffer = new ByteAccumulator();
    java.io.InputStream stream = null;
    try {
      stream = new java.io.FileInputStream(file);
      for (; ; ) {
        // InputStream.read returns 0–255 or -1, so the mask test below catches any value outside
        // the byte range. With Flags2.flag zero, such a value prints a message and returns null.
        int value = stream.read();
        if (value == -1) break;
        if ((value & 0xFFFFFF00) != 0) {
          String path = "";
          System.out.println(decodeText(path));
          if (fl == 0) return null;
        }
        buffer.write((byte) value);
      }
      return buffer.toByteArray();
    } catch (Exception exc) {
      // Any I/O failure, including a missing file, is printed and the method then returns null.
      exc.printStackTrace();
    }
    return null;
  }

  public static byte[] stringToBytes(String str) {
    ByteAccumulator buffer = new ByteAccumulator();
    buffer.write(str);
    return buffer.toByteArray();
  }

  public static byte[] normalizeBytes(byte[] b) {
    ByteAccumulator buffer = new ByteAccumulator();
    buffer.write(b);
    return buffer.toByteArray();
  }

  public static byte[] readFileCaptured(String path) {
    CapturingInputStream stream = null;
    try {
      java.io.FileInputStream in = new java.io.FileInputStream(path);
      stream = new CapturingInputStream(in);
      while (stream.read() != -1) ;
    } catch (Exception exc) {
      exc.printStackTrace();
    }
    return stream.getCapturedBytes();
  }

  // Reverses the XOR masking applied to string literals.
  private static String decodeText(String in) {
    char[] buffer = in.toCharArray();
    boolean more = buffer.length > 0;
    for (int i = 0; more; ) {
      buffer[i] ^= ((i % 5) == 0) ? 'K'
                  : ((i % 5) == 1) ? 'q'
                  : ((i % 5) == 2) ? 'C'
                  : ((i % 5) == 3) ? 'U'
                  : '&';
      i = i + 1;
      more = i < buffer.length;
    }
    return new String(buffer);
  }
}
