/*
 * Turns bytes into Blowfish-encrypted int arrays and back under one fixed key. The padding is
 * zeros with no length marker, so decode returns the padded length and callers must know the real
 * one.
 */
package app.login;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** 64-bit block cipher over pairs of ints (Blowfish, ECB); the key is the given bytes (4 to 56 of them). */
final class IntCodec {
  private final SecretKeySpec key;

  IntCodec(byte[] key) {
    this.key = new SecretKeySpec(key, "Blowfish");
  }

  /** A codec keyed with the bytes of a text, such as a property value. */
  static IntCodec toKey(String text) {
    return new IntCodec(text.getBytes());
  }

  /** Encrypts the first len bytes, zero-padded to whole blocks; two ints a block. */
  int[] encode(byte[] data, int len) {
    // Rounds up to whole 8-byte blocks: len 13 gives 16 bytes, len 8 stays 8, and len 0 gives an
    // empty block.
    byte[] block = new byte[(len + 7) / 8 * 8];
    System.arraycopy(data, 0, block, 0, len);
    byte[] enc = run(Cipher.ENCRYPT_MODE, block);
    // Four bytes make one big-endian int, so 16 encrypted bytes give 4 ints.
    int[] res = new int[enc.length / 4];
    ByteBuffer.wrap(enc).asIntBuffer().get(res);
    return res;
  }

  /** Decrypts int pairs back to bytes (padding included). */
  byte[] decode(int[] data) {
    // An odd int count is not a whole block, so NoPadding rejects it, and the error comes out as
    // IllegalArgumentException.
    ByteBuffer buf = ByteBuffer.allocate(data.length * 4);
    buf.asIntBuffer().put(data);
    return run(Cipher.DECRYPT_MODE, buf.array());
  }

  private byte[] run(int opmode, byte[] block) {
    try {
      Cipher cipher = Cipher.getInstance("Blowfish/ECB/NoPadding");
      cipher.init(opmode, key);
      return cipher.doFinal(block);
    } catch (GeneralSecurityException e) {
      throw new IllegalArgumentException(e);
    }
  }
}
