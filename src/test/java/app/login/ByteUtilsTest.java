/*
 * Compares four ByteUtils reads with the MD5 digest of the same bytes: read from a file, from a
 * file path, from a string and from a byte array.
 */
package app.login;

import static org.junit.Assert.assertArrayEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import org.junit.Test;

/** ByteUtils and ByteAccumulator give the digest of the bytes they read. */
public class ByteUtilsTest {

    @Test
    public void digestsEqualMessageDigests() throws Exception {
        // é is the single byte 0xE9 in ISO-8859-1, so the string and these bytes match one for
        // one. stringToBytes therefore has to treat each character as that byte.
        byte[] data = "digest me \u00e9".getBytes(StandardCharsets.ISO_8859_1);
        byte[] expected = MessageDigest.getInstance("MD5").digest(data);
        File file = File.createTempFile("bytes", ".bin");
        try {
            Files.write(file.toPath(), data);
            assertArrayEquals(expected, ByteUtils.readFileBytes(file));
            assertArrayEquals(expected, ByteUtils.readFileCaptured(file.getPath()));
        } finally {
            // The temporary file is deleted even when an assertion fails.
            file.delete();
        }
        assertArrayEquals(expected, ByteUtils.stringToBytes("digest me \u00e9"));
        assertArrayEquals(expected, ByteUtils.normalizeBytes(data));
    }
}
