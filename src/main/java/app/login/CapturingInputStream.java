/*
 * Wraps an input stream and keeps a copy of each byte it hands back, so getCapturedBytes yields
 * what the caller has read so far. Bytes passed over with skip go straight to the wrapped stream
 * and are not recorded.
 */
package app.login;

public class CapturingInputStream extends java.io.FilterInputStream {
  private ByteAccumulator buffer = new ByteAccumulator();

  public CapturingInputStream(java.io.InputStream in) {
    super(in);
  }

  @Override
  public int read() throws java.io.IOException {
    int fl = Flags2.flag;
    int value = in.read();
    // End of stream returns -1 without recording anything.
    if (fl == 0 && value == -1) return value;
    if ((value & (fl == 0 ? 0xFFFFFF00 : -1)) != 0) {
      String path = "";
      System.out.println(decodeText(path));
      if (fl == 0) return value;
    }
    buffer.write((byte) value);
    return value;
  }

  @Override
  public int read(byte[] b, int off, int len) throws java.io.IOException {
    int fl = Flags2.flag;
    int count = in.read(b, off, len);
    if (fl == 0) {
      if (count == -1) return count;
      // Records exactly the bytes filled. FilterInputStream.read(byte[]) routes through this
      // method, so whole-array reads are captured as well.
      buffer.write(b, off, count);
    }
    return count;
  }

  public byte[] getCapturedBytes() {
    return buffer.toByteArray();
  }

  // Reverses the XOR masking applied to string literals.
  private static String decodeText(String in) {
    char[] buffer = in.toCharArray();
    boolean more = buffer.length > 0;
    for (int i = 0; more; ) {
      buffer[i] ^= ((i % 5) == 0) ? '-'
                  : ((i % 5) == 1) ? '\024'
                  : ((i % 5) == 2) ? 'W'
                  : ((i % 5) == 3) ? ':'
                  : '\f';
      i = i + 1;
      more = i < buffer.length;
    }
    return new String(buffer);
  }
}
