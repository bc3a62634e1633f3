/*
 * Round-trips data through BlobCodec, once as a sized block written with raw key bytes and once as
 * two nested blocks that hold serialized objects.
 */
package app.login;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;
import org.junit.Test;

/** Blocks encoded with an IntCodec decode back with the same key only. */
public class BlobCodecTest {
    /**
     * Raw key bytes used both to write the block and to build the IntCodec that reads it.
     */
    private static final byte[] KEY = "blockkey".getBytes();

    @Test
    public void sizedBlockRoundTripNeedsTheSameKey() throws Exception {
        byte[] data = "thirteen byte".getBytes();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        BlobCodec.writeEncodedBlockWithKey(out, data, KEY);
        byte[] encoded = out.toByteArray();
        // Four bytes come before the data, and the 13 data bytes are padded up to 16, the next
        // multiple of 8.
        assertEquals(4 + 16, encoded.length);
        // The data after the first four bytes differs from the input, so the data is not stored as
        // it was given.
        assertFalse(Arrays.equals(data, Arrays.copyOfRange(encoded, 4, 4 + data.length)));

        // Only the 13 original bytes come back; the 3 padding bytes are dropped.
        assertArrayEquals(data, BlobCodec.readSizedBlock(new ByteArrayInputStream(encoded), new IntCodec(KEY)));
        // A different key still decodes without an exception, but it yields different bytes.
        assertFalse(Arrays.equals(data,
                BlobCodec.readSizedBlock(new ByteArrayInputStream(encoded), new IntCodec("otherkey".getBytes()))));
    }

    @Test
    public void nestedBlocksDecodeToTheObjectsWritten() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream(bytes);
        oos.writeObject("token");
        oos.writeObject("signature");
        oos.close();
        // toKey builds the codec from a string instead of from raw key bytes.
        IntCodec codec = IntCodec.toKey("property value");
        // The stream is encoded twice with the same codec and decoded twice, and the objects must
        // come back in the order they were written.
        byte[] block = BlobCodec.encodeBlock(BlobCodec.encodeBlock(bytes.toByteArray(), codec), codec);

        byte[] plain = BlobCodec.decodeBlock(BlobCodec.decodeBlock(block, codec), codec);
        ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(plain));
        assertEquals("token", in.readObject());
        assertEquals("signature", in.readObject());
    }
}
