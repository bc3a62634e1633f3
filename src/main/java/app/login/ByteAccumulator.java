/*
 * Feeds bytes into a running MD5 digest and reads the result without ending the run;
 * digest(byte[]) is the one-shot form.
 */
package app.login;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Accumulates bytes into a message digest; {@link #toByteArray()} is the digest of all bytes written. */
final class ByteAccumulator {
  private final MessageDigest md;

  ByteAccumulator() {
    try {
      md = MessageDigest.getInstance("MD5");
    } catch (NoSuchAlgorithmException e) {
      throw new IllegalStateException(e);
    }
  }

  void write(byte b) {
    md.update(b);
  }

  /** Writes the chars of the string as bytes (ISO-8859-1). */
  void write(String s) {
    // A char above 0xFF cannot be encoded in ISO-8859-1 and is written as '?' instead.
    write(s.getBytes(StandardCharsets.ISO_8859_1));
  }

  void write(byte[] b) {
    md.update(b);
  }

  void write(byte[] b, int off, int len) {
    md.update(b, off, len);
  }

  byte[] toByteArray() {
    try {
      // The clone is digested, so md is left untouched. More writes may follow, and each call
      // gives the digest of everything written so far.
      return ((MessageDigest) md.clone()).digest();
    } catch (CloneNotSupportedException e) {
      throw new IllegalStateException(e);
    }
  }

  static byte[] digest(byte[] data) {
    ByteAccumulator acc = new ByteAccumulator();
    acc.write(data);
    return acc.toByteArray();
  }
}
