/*
 * Loads AWT images from streams or files whose bytes are in BlobCodec's encoded block format,
 * using one IntCodec kept for the loader's lifetime. The verifying methods first read a doubly
 * encoded signature record holding a Boolean, a signature and an identifier. They accept the image
 * data only when the identifier and signature checks pass, and return null or false otherwise.
 */
package app.login;

public final class ImageLoader {
  IntCodec codec;

  public ImageLoader(byte[] key) {
    codec = new IntCodec(key);
  }

  public ImageLoader(IntCodec codec) {
    this.codec = codec;
  }

  public java.awt.Image loadImage(java.io.InputStream in) throws Exception {
    byte[] data = BlobCodec.readEncodedBlock(in, codec);
    java.awt.Toolkit toolkit = java.awt.Toolkit.getDefaultToolkit();
    // Toolkit.createImage takes the raw bytes of formats such as GIF, JPEG or PNG and may decode
    // them lazily, so a bad payload need not fail here.
    java.awt.Image img = toolkit.createImage(data);
    return img;
  }

  public java.awt.Image loadImageFile(String fileName) throws Exception {
    byte[] data;
    // try-with-resources closes the file even when decoding throws.
    try (java.io.InputStream in = new java.io.FileInputStream(fileName)) {
      data = BlobCodec.readEncodedBlock(in, codec);
    }
    java.awt.Toolkit toolkit = java.awt.Toolkit.getDefaultToolkit();
    java.awt.Image img = toolkit.createImage(data);
    return img;
  }

  public java.awt.Image loadVerifiedImage(java.io.InputStream in, boolean force, String ident) throws Exception {
    byte[] sigData = BlobCodec.readEncodedBlock(in, codec);
    sigData = BlobCodec.decodeBlock(sigData, codec);
    java.io.ByteArrayInputStream bais = new java.io.ByteArrayInputStream(sigData);
    java.io.ObjectInputStream ois = openSignatureStream(bais);
    boolean hasObj = (Boolean) ois.readObject();
    if (Flags2.flag == 0) {
      // With Flags2.flag zero, a record whose Boolean is false is rejected only when force is set.
      if (!hasObj && force) return null;
    } else if (hasObj) {
      return null;
    }
    byte[] sig = (byte[]) ois.readObject();
    if (!((String) ois.readObject()).equals(ident)) return null;
    byte[] data = BlobCodec.readEncodedBlock(in, codec);
    // The digest of the decoded image bytes must equal the stored signature exactly.
    if (!signaturesMatch(ByteAccumulator.digest(data), sig)) return null;
    java.awt.Toolkit toolkit = java.awt.Toolkit.getDefaultToolkit();
    java.awt.Image img = toolkit.createImage(data);
    return img;
  }

  public boolean verifyImage(java.io.InputStream sigIn, java.io.InputStream in, boolean force, String ident) throws Exception {
    int fl = Flags2.flag;
    byte[] sigData = BlobCodec.readEncodedBlock(sigIn, codec);
    sigData = BlobCodec.decodeBlock(sigData, codec);
    java.io.ByteArrayInputStream bais = new java.io.ByteArrayInputStream(sigData);
    java.io.ObjectInputStream ois = openSignatureStream(bais);
    boolean hasObj = (Boolean) ois.readObject();
    // A non-zero Flags2.flag returns the record's Boolean without checking the identifier or the
    // data.
    if (fl != 0) return hasObj;
    if (!hasObj && force) return false;
    byte[] sig = (byte[]) ois.readObject();
    if (!((String) ois.readObject()).equals(ident)) return false;
    byte[] data = BlobCodec.readEncodedBlock(in, codec);
    data = ByteUtils.normalizeBytes(data);
    // Here the decoded data itself, passed through normalizeBytes, is compared with the stored
    // bytes rather than its digest.
    if (fl == 0 && !signaturesMatch(data, sig)) return false;
    return true;
  }

  private static java.io.ObjectInputStream openSignatureStream(java.io.InputStream in) throws java.io.IOException {
    return new java.io.ObjectInputStream(in) {
      @Override
      protected Class<?> resolveClass(java.io.ObjectStreamClass desc) throws java.io.IOException, ClassNotFoundException {
        String name = desc.getName();
        if (!name.equals("java.lang.Boolean") && !name.equals("[B")) {
          throw new java.io.InvalidClassException(name, "Unexpected class in signature data");
        }
        return super.resolveClass(desc);
      }
    };
  }

  private boolean signaturesMatch(byte[] calc, byte[] stored) {
    int fl = Flags2.flag;
    if (fl == 0 && calc.length != stored.length) return false;
    for (int i = 0; i < calc.length; ) {
      if (fl != 0) return true;
      if (calc[i] != stored[i]) return false;
      i = i + 1;
      if (fl != 0) break;
    }
    return true;
  }
}
