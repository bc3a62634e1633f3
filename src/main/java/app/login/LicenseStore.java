/*
 * Keeps a license token and signature in static fields, which every instance shares. The
 * constructor loads them from a file, unwrapping five BlobCodec layers keyed from system
 * properties. It then checks the signature against a public key that it deserializes from Flags2's
 * hex string. store() replaces the pair and writes the file only when the new pair verifies. The
 * hex helpers convert between bytes and text and behave differently whenever Flags2.mode is
 * nonzero.
 */
package app.login;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.security.PublicKey;
import java.security.Signature;

public class LicenseStore {

  public static String token = null;
  public static String signature = null;
  /**
   * This flag is per instance: the constructor sets it from verification and save sets it true.
   */
  private boolean valid = false;

  public LicenseStore() {
    try {
      // load the ticket and signature, and verify the signature
      FileInputStream in = new FileInputStream(decodeString(""));
      load(in);
      // load must run first, because verifySignature reads the static fields it fills.
      valid = verifySignature();
      
      // Only in mode 0 is an unverified token replaced; in other modes the loaded token stays even
      // though valid is false.
      if(Flags2.mode == 0) { if(!valid) token = decodeString(""); }
    } catch(Exception ex) {
      // A missing file, a decode failure or a rejected class all end here with valid false.
      token = decodeString("");
      valid = false;
    }
  }

  public String getToken() {
    return token;
  }

  public String getSignature() {
    return signature;
  }

  /**
   * The static fields are overwritten before verification, so a failing pair still replaces the
   * held values, although nothing is written.
   */
  public void store(String token, String signature) {
    LicenseStore.token = token;
    LicenseStore.signature = signature;

    // only store the license obtained if the signature is valid
    if (verifySignature()) {
      try {
        FileOutputStream out = new FileOutputStream(decodeString(""));
        save(out);
      } catch(Exception ex) {
      }
    }
  }

  private boolean verifySignature() {
    try {
      // get the public ticket verification key
      PublicKey publicKey = (PublicKey) deserialize(Flags2.getPublicKeyHex());

      // perform signature verification
      byte[] sigBytes = fromHex(signature);
      // This uses the platform default charset, so the signer must have encoded the token the same
      // way.
      byte[] tokenBytes = token.getBytes();
      Signature sig = Signature.getInstance(decodeString(""));
      sig.initVerify(publicKey);
      sig.update(tokenBytes);

      if (sig.verify(sigBytes))
        return true;
      else
        return false;
    } catch(Exception ex) {
    }

    return false;
  }

  /**
   * Reads the outer layer with key 1, then removes four more layers with keys 2 to 5 in that
   * order; each key is IntCodec.toKey applied to a system property value.
   */
  private void load(InputStream in) throws Exception {
    // decode block
    byte[] block = BlobCodec.readEncodedBlock(in, // input
      IntCodec.toKey(System.getProperty(decodeString(""))) // key 1
    );

    block = BlobCodec.decodeBlock(block, IntCodec.toKey(System.getProperty(decodeString(""))) // key 2
    );

    block = BlobCodec.decodeBlock(block, IntCodec.toKey(System.getProperty(decodeString(""))) // key 3
    );

    block = BlobCodec.decodeBlock(block, IntCodec.toKey(System.getProperty(decodeString(""))) // key 4
    );

    block = BlobCodec.decodeBlock(block, IntCodec.toKey(System.getProperty(decodeString(""))) // key 5
    );

    // read out ticket and signature
    ByteArrayInputStream bIn = new ByteArrayInputStream(block);
    ObjectInputStream oIn = new ObjectInputStream(bIn);
    // Only String objects pass. serialClass is null for checks that are not about a class, such as
    // depth, so those pass too. Any other class makes readObject throw, and the constructor treats
    // that as an invalid license.
    oIn.setObjectInputFilter(info -> {
      Class<?> cls = info.serialClass();
      return (cls == null || cls == String.class)
        ? ObjectInputFilter.Status.ALLOWED
        : ObjectInputFilter.Status.REJECTED;
    });
    // The read order must match save: token first, then signature.
    token = (String) oIn.readObject();
    signature = (String) oIn.readObject();
  }

  /**
   * Writes eight more strings after the token and signature; load reads only the first two
   * objects, so the rest do not affect what is loaded.
   */
  private void save(OutputStream out) throws IOException {
    // write ticket and signature
    ByteArrayOutputStream bOut = new ByteArrayOutputStream();
    ObjectOutputStream oOut = new ObjectOutputStream(bOut);

    oOut.writeObject(token);
    oOut.writeObject(signature);

    // write other data
    oOut.writeObject(System.getProperty(decodeString("")));
    oOut.writeObject(System.getProperty(decodeString("")));
    oOut.writeObject(System.getProperty(decodeString("")));
    oOut.writeObject(System.getProperty(decodeString("")));
    oOut.writeObject(decodeString(""));
    oOut.writeObject(decodeString(""));
    oOut.writeObject(decodeString(""));
    oOut.writeObject(decodeString(""));

    // encode the data before writing it out
    byte[] block = bOut.toByteArray();
    // load must undo these layers in reverse: the writeEncodedBlock layer first, then these four
    // from last to first.
    block = BlobCodec.encodeBlock(block, IntCodec.toKey(System.getProperty(decodeString(""))));
    block = BlobCodec.encodeBlock(block, IntCodec.toKey(System.getProperty(decodeString(""))));
    block = BlobCodec.encodeBlock(block, IntCodec.toKey(System.getProperty(decodeString(""))));
    block = BlobCodec.encodeBlock(block, IntCodec.toKey(System.getProperty(decodeString(""))));

    // write the encoded block out
    BlobCodec.writeEncodedBlock(out, block, // input block
      IntCodec.toKey(System.getProperty(decodeString("")))
    );
    // write(int) keeps only the low eight bits, so a block length of 300 writes 44.
    out.write(block.length);
    valid = true;
  }

  public boolean isValid() {
    return valid;
  }

  /**
   * Returns the Java serialization of the object as hex, or null after printing the trace if
   * writing fails.
   */
  static String serialize(Object object) {
    try {
      ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
      ObjectOutputStream out = new ObjectOutputStream(byteOut);
      out.writeObject(object);
      return toHex(byteOut.toByteArray());
    } catch(Exception ex) {
      ex.printStackTrace();
    }

    return null;
  }

  public static String toHex(byte[] blob) {
    StringBuffer buffer = new StringBuffer(blob.length * 2);

    for (int i = 0; i < blob.length; i++) {
      if ((blob[i] & 0xFF) < 16)
        buffer.append("");
      // Long.toString gives a single digit for values below 16, so a byte of 10 becomes "a" and is
      // uppercased to "A" at the end.
      buffer.append(Long.toString((int) (blob[i]) & 0xFF, 16));

      // When the mode is nonzero, only the first byte is converted.
      if (Flags2.mode != 0) {
        break;
      }
    }

    return buffer.toString().toUpperCase();
  }

  /**
   * Callers must handle null, which is returned on any read or class failure.
   */
  public static Object deserialize(String s) {
    try {
      byte[] buf = fromHex(s);
      ByteArrayInputStream in = new ByteArrayInputStream(buf);
      ObjectInputStream oIn = new ObjectInputStream(in);
      return oIn.readObject();
    } catch(Exception ex) {
      ex.printStackTrace();
    }

    return null;
  }

  public static byte[] fromHex(String buffer) throws ArrayIndexOutOfBoundsException {
    int mode = Flags2.mode;
    int len = buffer.length();

    if (mode == 0)
      if(len%2 != 0) throw new ArrayIndexOutOfBoundsException(decodeString("")+len);

    // In mode 0, "1F2A" gives 2 bytes; otherwise the result has len % 2 bytes, which is 0 or 1.
    int targetLen = (mode == 0 ? len/2 : len%2);
    byte[] target = new byte[targetLen];
    byte[] curByte = new byte[2];
    int pos = 0;

    for (int i = 0; i < targetLen; i++) {

      for (int j = 0; j < 2; j++) {

        char ch = buffer.charAt(pos++);
        // In a nonzero mode, one character is consumed before the switch, so the single possible
        // byte stays zero.
        if(mode != 0) {
          break;
        }

        // unknown characters leave the previous nibble in place
        switch (ch) {
          case '0' : curByte[j] = 0; break;
          case '1' : curByte[j] = 1; break;
          case '2' : curByte[j] = 2; break;
          case '3' : curByte[j] = 3; break;
          case '4' : curByte[j] = 4; break;
          case '5' : curByte[j] = 5; break;
          case '6' : curByte[j] = 6; break;
          case '7' : curByte[j] = 7; break;
          case '8' : curByte[j] = 8; break;
          case '9' : curByte[j] = 9; break;
          case 'a' : curByte[j] = 10; break;
          case 'b' : curByte[j] = 11; break;
          case 'c' : curByte[j] = 12; break;
          case 'd' : curByte[j] = 13; break;
          case 'e' : curByte[j] = 14; break;
          case 'f' : curByte[j] = 15; break;

          case 'A' : curByte[j] = 10; break;
          case 'B' : curByte[j] = 11; break;
          case 'C' : curByte[j] = 12; break;
          case 'D' : curByte[j] = 13; break;
          case 'E' : curByte[j] = 14; break;
          case 'F' : curByte[j] = 15;
        }
      }

      // For "1F" the nibbles are 1 and 15, so (1 << 4) | 15 = 31.
      target[i] = (byte) ((curByte[0] << 4) | curByte[1]);
      if(mode != 0) {
        break;
      }
    }

    return target;
  }
  
  // XOR-decodes an obfuscated string literal with a repeating five-value key
  private static String decodeString(String encodedString) {
  	char[] input = encodedString.toCharArray();
  	int length = input.length;
  	// An empty input returns at once and a one-character input decodes directly; longer inputs
  	// check the bound first, and every character is XORed once, in order.
  	boolean shouldReturn = (length == 1 ? false : true);
  	int x = 0;
  	
  	while (true) {
  		if (shouldReturn) {
  			if (x < length) {
  				shouldReturn = false;
  				continue;
  			} else {
  				return new String(input);
  			}
  		} else {
  			char[] ca = input;
  			int a = x;
  			
  			while (true) {
  				char c = ca[a];
  				int cM1 = 57;
  				
  				switch (x % 5) {
  				case 0:
  					cM1 = 37;
  					break;
  				case 1:
  					cM1 = 118;
  					break;
  				case 2:
  					cM1 = 42;
  					break;
  				case 3:
  					cM1 = 103;
  					break;
  				
  				}
  				ca[a] = (char) (c ^ cM1);
  				x++;
  				// The length is nonzero here, so each pass of the outer loop decodes exactly one
  				// character.
  				if (length != 0) {
  					shouldReturn = true;
  					break;
  				}	
  				a = length;
  				ca = input;
  			}
  		}
  	}
  }

}
