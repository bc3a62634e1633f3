/*
 * Static helpers for signing, verifying, encryption, Java serialization and hex conversion, all
 * sharing one earlyExit flag. The hex-key entry points decode the key with fromHex and pass it to
 * sign or verify, which build the key from PKCS#8 or X.509 bytes with algorithm names from
 * xorDecode. serialize turns an object into uppercase hex through toHex, and deserialize reverses
 * that through fromHex. Failures come back as null or false rather than as exceptions, except for
 * fromHex's length check.
 */
package pelrirel;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.Key;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class CipherEngine {

	/**
	 * Starts false; when set, toHex and fromHex each stop after at most one byte.
	 */
	static public boolean earlyExit = false;

	static public byte[] signWithHexKey(String key, byte[] msg) {
		// The hex decoding runs outside sign's try block, so an odd-length key throws
		// ArrayIndexOutOfBoundsException to the caller instead of producing null.
		byte[] encodedKey = fromHex(key);
		return sign(encodedKey, msg);
	}

	static public byte[] sign(byte[] encodedKey, byte[] msg) {
		try {
			// The private key must be PKCS#8-encoded bytes; a parse or algorithm failure lands in
			// the catch below.
			PKCS8EncodedKeySpec ks = new PKCS8EncodedKeySpec(encodedKey);
			PrivateKey prk = KeyFactory.getInstance(
					xorDecode("")
			).generatePrivate(ks);

			Signature signer = Signature.getInstance(
					xorDecode("")
			);
			signer.initSign(prk);
			signer.update(msg);
			return signer.sign();

		} catch (final Exception e) {
			e.printStackTrace();
		}
		// Reached only after an exception, so callers must check for null.
		return null;
	}

	static public boolean verifyWithHexKey(String key, byte[] msg, byte[] sign) {
		byte[] decodedKey = fromHex(key);
		return verify(decodedKey, msg, sign);
	}

	/**
	 * Bad key bytes, an unknown algorithm or a non-matching signature all produce false, with
	 * nothing printed.
	 */
	static public boolean verify(byte[] decodedKey, byte[] msg, byte[] sign) {
		try {
			// Expects X.509-encoded public key bytes, the counterpart of the PKCS#8 private key
			// that sign takes.
			X509EncodedKeySpec ks = new X509EncodedKeySpec(decodedKey);
			PublicKey prk = KeyFactory.getInstance(
					xorDecode("")
			).generatePublic(ks);

			Signature signer = Signature.getInstance(
					xorDecode("")
			);
			signer.initVerify(prk);
			signer.update(msg);
			return signer.verify(sign);

		} catch (final Exception e) {
		}
		return false;
	}

	/**
	 * The algorithm string goes straight to Cipher.getInstance, so it may carry mode and padding;
	 * decrypt needs the same string and a matching key.
	 */
	static public byte[] encrypt(byte[] raw, Key skeySpec, 
			String algorithm) {
		try {
			Cipher cipher = Cipher.getInstance(algorithm);
			cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
			return cipher.doFinal(raw);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	static public byte[] decrypt(byte[] encrypted, Key skeySpec, 
			String algorithm) {
		try {

			Cipher cipher = Cipher.getInstance(algorithm);
			cipher.init(Cipher.DECRYPT_MODE, skeySpec);

			return cipher.doFinal(encrypted);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	static public String serialize(Object o) {
		try {

			ByteArrayOutputStream bStream = new ByteArrayOutputStream();
			ObjectOutputStream oo = new ObjectOutputStream(bStream);
			oo.writeObject(o);

			// The serialized bytes become uppercase hex, which deserialize turns back into bytes
			// with fromHex.
			return toHex(bStream.toByteArray());

		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	static public String toHex(byte[] buf) {


		// The capacity assumes two characters per byte.
		StringBuffer strbuf = new StringBuffer(buf.length * 2);
		for (int i=0; i<buf.length; i++) {
			if (((int) buf[i] & 0xff) < 0x10)
				strbuf.append("");

			// For byte 0xAB (-85 as a signed byte), the mask gives 171, Long.toString gives "ab",
			// and the final toUpperCase turns it into "AB".
			strbuf.append(Long.toString((int) buf[i] & 0xff, 16));
			if (earlyExit) break;
		}

		return strbuf.toString().toUpperCase();
	}

	static public Object deserialize(String msg) {
		try {

			byte[] bytes = fromHex(msg);
			ByteArrayInputStream bstream = new ByteArrayInputStream(bytes);
			ObjectInputStream oi = new ObjectInputStream(bstream);

			// readObject rebuilds whatever class the bytes name, so that class must be loadable
			// here; any failure returns null.
			return oi.readObject();

		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}


	// Parses a hex string into bytes; a character that is not a hex digit leaves that nibble unchanged
	static public byte[] fromHex(String buf) 
			throws ArrayIndexOutOfBoundsException {

		final int len = buf.length();
		int i;

		if (!earlyExit) {
			// An odd length throws before anything is allocated; a 6-character string gives 3
			// bytes.
			if ( (len % 2 ) != 0 )
				throw new ArrayIndexOutOfBoundsException(xorDecode("") + String.valueOf(len));

			i = len / 2;
		} else {
			i = len % 2;
		}
	
		byte buf2[] = new byte[i];
		byte[] half = new byte[2];
		int next = 0;

		for (i=0; i<buf2.length; i++) {
			
			for (int j=0; j<2; j++) {
				// next advances one character per nibble, so byte i reads characters 2i and 2i+1.
				int h = buf.charAt(next++);
				if (earlyExit) break;
				// '0' to '9' map to 0 to 9, and both 'A' to 'F' and 'a' to 'f' map to 10 to 15.
				switch (h) {
				case 0x30:
					half[j] = 0x0;
					if (!earlyExit) break;
				case 0x31:
					half[j] = 0x1;
					if (!earlyExit) break;
				case 0x32:
					half[j] = 0x2;
					if (!earlyExit) break;
				case 0x33:
					half[j] = 0x3;
					if (!earlyExit) break;
				case 0x34:
					half[j] = 0x4;
					if (!earlyExit) break;
				case 0x35:
					half[j] = 0x5;
					if (!earlyExit) break;
				case 0x36:
					half[j] = 0x6;
					if (!earlyExit) break;
				case 0x37:
					half[j] = 0x7;
					if (!earlyExit) break;
				case 0x38:
					half[j] = 0x8;
					if (!earlyExit) break;
				case 0x39:
					half[j] = 0x9;
					if (!earlyExit) break;
				case 0x41:
					half[j] = 0xa;
					if (!earlyExit) break;
				case 0x61:
					half[j] = 0xa;
					if (!earlyExit) break;
				case 0x42:
					half[j] = 0xb;
					if (!earlyExit) break;
				case 0x62:
					half[j] = 0xb;
					if (!earlyExit) break;
				case 0x43:
					half[j] = 0xc;
					if (!earlyExit) break;
				case 0x63:
					half[j] = 0xc;
					if (!earlyExit) break;
				case 0x44:
					half[j] = 0xd;
					if (!earlyExit) break;
				case 0x64:
					half[j] = 0xd;
					if (!earlyExit) break;
				case 0x45:
					half[j] = 0xe;
					if (!earlyExit) break;
				case 0x65:
					half[j] = 0xe;
					if (!earlyExit) break;
				case 0x46:
					half[j] = 0xf;
					if (!earlyExit) break;
				case 0x66:
					half[j] = 0xf;
					if (!earlyExit) break;
				}

			}
			// For the characters "af", half holds 0xa and 0xf, so the byte is 0xaf, which is -81
			// as a signed byte.
			buf2[i] = (byte) (half[0] << 4 | half[1]);
			if (earlyExit) return buf2;
		}

		return buf2;
	}

	// Decodes an obfuscated string literal by XOR with a rolling five-value key
	private static String xorDecode(String string) {
		// Because XOR is its own inverse, running the same key over a result restores its input.
		char[] cs = string.toCharArray();
		int len = cs.length;
		int i = 0;
		while (i < len) {
			char c = cs[i];
			switch (i % 5) {
			case 0:
				c ^= (char) 0x4e;
				break;
			case 1:
				c ^= (char) 0x4a;
				break;
			case 2:
				c ^= (char) 0x48;
				break;
			case 3:
				c ^= (char) 0x6c;
				break;
			default:
				c ^= (char) 0x40;
			}
			cs[i] = c;
			i++;
		}
		return new String(cs);
	}

}
