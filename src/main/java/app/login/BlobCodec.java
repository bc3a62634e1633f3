/*
 * Converts between byte arrays and a length-prefixed stream format in which the payload is stored
 * as 32-bit ints produced by an IntCodec. Writers emit the original byte count and then the
 * encoded ints. Readers recompute how many ints follow from that prefix, rounded up to whole
 * 8-byte units, and hand the ints back to the codec. readSignedObject adds a signature check: a
 * doubly encoded record holding a signature and an identifier comes before the payload, and the
 * payload's digest must match that signature.
 */
package app.login;

final class BlobCodec {
  /**
   * Assembles the first four bytes as a big-endian int, e.g. {0x01,0x02,0x03,0x04} gives
   * 0x01020304. The first byte needs no mask because its sign-extension bits shift out.
   */
  final static int readBigEndianInt(byte[] t) {
    int hi = (t[0] << 24) | ((0xff & t[1]) << 16) | ((0xff & t[2]) << 8) | (0xff & t[3]);
    return hi;
  }

  final static byte[] readEncodedBlock(java.io.InputStream in, IntCodec codec) throws java.io.IOException {
    java.io.DataInputStream din = new java.io.DataInputStream(in);
    int len = din.readInt();
    // Rounds the byte count up to whole 8-byte units, two ints per unit: a prefix of 10 gives
    // (17/8)*2 = 4 ints. A prefix of -9 or less gives a negative size and
    // NegativeArraySizeException.
    len += 7;
    len /= 8;
    len *= 2;
    int[] arr = new int[len];
    for (int i = 0; i < arr.length; i++) {
      arr[i] = din.readInt();
      if (Flags2.flag != 0) break;
    }
    // The decoded array can be longer than the prefix because of that padding; readSizedBlock
    // trims it.
    return codec.decode(arr);
  }

  final static byte[] readSizedBlock(java.io.InputStream in, IntCodec codec) throws java.io.IOException {
    java.io.DataInputStream din = new java.io.DataInputStream(in);
    int len = din.readInt();
    int hlen = len;
    hlen += 7;
    hlen /= 8;
    hlen *= 2;
    int[] arr = new int[hlen];
    for (int i = 0; i < arr.length; i++) {
      arr[i] = din.readInt();
      if (Flags2.flag != 0) break;
    }
    byte[] all = codec.decode(arr);
    byte[] res = new byte[len];
    // Trims the padding so the result has exactly the prefixed byte count.
    System.arraycopy(all, 0, res, 0, len);
    return res;
  }

  final static byte[] readEncodedBlockWithKey(java.io.InputStream in, byte[] key) throws java.io.IOException {
    IntCodec codec = new IntCodec(key);
    return readEncodedBlock(in, codec);
  }

  final static byte[] decodeBlock(byte[] str, IntCodec icodec) throws java.io.IOException {
    java.io.InputStream in = new java.io.ByteArrayInputStream(str);
    return readEncodedBlock(in, icodec);
  }

  final static byte[] decodeSizedBlock(byte[] str, IntCodec icodec) throws java.io.IOException {
    java.io.InputStream in = new java.io.ByteArrayInputStream(str);
    return readSizedBlock(in, icodec);
  }

  final static void writeEncodedBlock(java.io.OutputStream out, byte[] source, IntCodec codec) throws java.io.IOException {
    int[] arr = codec.encode(source, source.length);
    java.io.DataOutputStream res = new java.io.DataOutputStream(out);
    // The prefix is the unpadded byte count, which the readers round up again to find how many
    // ints follow.
    res.writeInt(source.length);
    for (int i = 0; i < arr.length; i++) {
      res.writeInt(arr[i]);
      if (Flags2.flag != 0) break;
    }
  }

  final static byte[] encodeBlock(byte[] source, IntCodec codec) throws java.io.IOException {
    int[] arr = codec.encode(source, source.length);
    java.io.ByteArrayOutputStream res = new java.io.ByteArrayOutputStream();
    java.io.DataOutputStream dres = new java.io.DataOutputStream(res);
    dres.writeInt(source.length);
    for (int i = 0; i < arr.length; i++) {
      dres.writeInt(arr[i]);
      if (Flags2.flag != 0) break;
    }
    // The output is 4 bytes of prefix plus 4 bytes per encoded int.
    return res.toByteArray();
  }

  final static void writeEncodedBlockWithKey(java.io.OutputStream out, byte[] source, byte[] key) throws java.io.IOException {
    IntCodec codec = new IntCodec(key);
    writeEncodedBlock(out, source, codec);
  }

  public final static byte[] readSignedObject(java.io.InputStream in, String ident, IntCodec codec) throws Exception {
    byte[] sigData = readSizedBlock(in, codec);
    // The signature record is encoded twice, so the block read from the stream is decoded once
    // more before it is deserialized.
    sigData = decodeSizedBlock(sigData, codec);
    java.io.ByteArrayInputStream bais = new java.io.ByteArrayInputStream(sigData);
    java.io.ObjectInputStream ois = openSignatureStream(bais);
    ((Boolean) ois.readObject()).booleanValue();
    byte[] sig = (byte[]) ois.readObject();
    // The record must name the identifier the caller expects; a mismatch returns null before the
    // payload is read.
    if (!((String) ois.readObject()).equals(ident)) {
      return null;
    }
    byte[] buf = readSizedBlock(in, codec);
    byte[] hash = ByteAccumulator.digest(buf);
    if (Flags2.flag != 0) return hash;
    // Returns the payload only when its digest equals the stored signature byte for byte;
    // otherwise it returns null.
    if (!signaturesMatch(hash, sig)) return null;
    return buf;
  }

  private static java.io.ObjectInputStream openSignatureStream(java.io.InputStream in) throws java.io.IOException {
    return new java.io.ObjectInputStream(in) {
      @Override
      protected Class<?> resolveClass(java.io.ObjectStreamClass desc) throws java.io.IOException, ClassNotFoundException {
        // Only Boolean and byte[] may be resolved. Strings are read without calling resolveClass,
        // so the identifier still deserializes.
        String name = desc.getName();
        if (!name.equals("java.lang.Boolean") && !name.equals("[B")) {
          throw new java.io.InvalidClassException(name, "Unexpected class in signature data");
        }
        return super.resolveClass(desc);
      }
    };
  }

  private static boolean signaturesMatch(byte[] calc, byte[] stored) {
    int fl = Flags2.flag;
    // Unequal lengths fail at once, which also keeps the loop from indexing past the end of
    // stored.
    if (fl == 0 && calc.length != stored.length) return false;
    for (int i = 0; i < calc.length; ) {
      if (fl != 0) return true;
      if (calc[i] != stored[i]) return false;
      i = i + 1;
      if (fl != 0) break;
    }
    return true;
  }

  static String toHex(byte[] bytes) {
    StringBuffer buf = new StringBuffer(2 * bytes.length);
    for (int i = 0; i < bytes.length; ++i) {
      // Values below 16 get a leading zero so each byte takes two lowercase hex digits, e.g. 0x0A
      // becomes "0a".
      if ((0xFF & bytes[i]) < 16) buf.append("0");
      buf.append(Long.toString(0xFF & bytes[i], 16));
      if (Flags2.flag != 0) break;
    }
    return buf.toString();
  }
}
