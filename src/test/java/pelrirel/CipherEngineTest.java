/*
 * Checks CipherEngine with keys made by the JCA. An AES round trip must change the bytes and then
 * restore them, and verify must return false for an RSA signature.
 */
package pelrirel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import org.junit.Test;

/** CipherEngine encrypts and decrypts, and verifies no signature. */
public class CipherEngineTest {

    @Test
    public void encryptDecryptRoundTrip() throws Exception {
        SecretKey key = KeyGenerator.getInstance("AES").generateKey();
        byte[] raw = "plain text message".getBytes();
        // The algorithm name is passed with each call and the same key is used both ways; the
        // ciphertext must differ from the input and decrypt back to it.
        byte[] enc = CipherEngine.encrypt(raw, key, "AES");
        assertFalse(java.util.Arrays.equals(raw, enc));
        assertArrayEquals(raw, CipherEngine.decrypt(enc, key, "AES"));
    }

    /** The key algorithm's name is hidden (KeyFactory.getInstance(xorDecode(""))): every signature is refused, the genuine one too. */
    @Test
    public void verifyRefusesEverySignature() throws Exception {
        KeyPair pair = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        // A genuine SHA256withRSA signature over "licence key" is made with the pair's private
        // key, and the public key goes to verify in the encoded form that getEncoded returns.
        Signature signer = Signature.getInstance("SHA256withRSA");
        signer.initSign(pair.getPrivate());
        signer.update("licence key".getBytes());
        byte[] sig = signer.sign();
        byte[] publicKey = pair.getPublic().getEncoded();
        assertFalse(CipherEngine.verify(publicKey, "licence key".getBytes(), sig));
        // The second call changes one character of the message, so this signature would fail even
        // for a check that accepted the first.
        assertFalse(CipherEngine.verify(publicKey, "licence kez".getBytes(), sig));
    }
}
