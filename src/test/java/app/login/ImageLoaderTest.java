/*
 * Builds encoded image streams with BlobCodec and checks that ImageLoader reads them back as
 * images of the right size. A signed stream must load only while the digest it carries matches the
 * image bytes.
 */
package app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;
import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import org.junit.Test;

/** ImageLoader reads an image stored as an encoded block, and a signed one only while its digest matches. */
public class ImageLoaderTest {

    @Test
    public void loadsAnEncodedImage() throws Exception {
        byte[] key = "imagekey".getBytes();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB), "png", png);
        ByteArrayOutputStream encoded = new ByteArrayOutputStream();
        // The PNG is written as a single encoded block using the raw key bytes, and the loader
        // below is built from the same bytes.
        BlobCodec.writeEncodedBlockWithKey(encoded, png.toByteArray(), key);

        // ImageIcon is used only to read the decoded image's width and height.
        ImageIcon icon = new ImageIcon(new ImageLoader(key).loadImage(new ByteArrayInputStream(encoded.toByteArray())));
        assertEquals(3, icon.getIconWidth());
        assertEquals(2, icon.getIconHeight());
    }

    /**
     * Encodes a blank RGB image of the given size as PNG bytes, so different sizes give different
     * bytes.
     */
    private static byte[] png(int width, int height) throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", png);
        return png.toByteArray();
    }

    /**
     * Writes two encoded blocks. The first holds the signature, encoded once more inside its
     * block: a TRUE flag, the digest and the name "splash". The second holds the image bytes.
     */
    private static byte[] signed(byte[] image, byte[] digest, IntCodec codec) throws Exception {
        ByteArrayOutputStream signature = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(signature);
        out.writeObject(Boolean.TRUE);
        out.writeObject(digest);
        out.writeObject("splash");
        out.close();
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        BlobCodec.writeEncodedBlock(stream, BlobCodec.encodeBlock(signature.toByteArray(), codec), codec);
        BlobCodec.writeEncodedBlock(stream, image, codec);
        return stream.toByteArray();
    }

    @Test
    public void signedImageLoadsOnlyWhenItsDigestMatches() throws Exception {
        IntCodec codec = new IntCodec("imagekey".getBytes());
        byte[] image = png(3, 2);
        // The digest covers the image zero-padded to whole 8-byte blocks. For example, a 69-byte
        // image is digested as (69 + 7) / 8 × 8 = 72 bytes.
        byte[] digest = ByteAccumulator.digest(Arrays.copyOf(image, (image.length + 7) / 8 * 8)); // whole blocks
        ImageLoader loader = new ImageLoader(codec);
        // The digest comes from this same image and the name matches the signature, so an image is
        // returned.
        assertNotNull(loader.loadVerifiedImage(new ByteArrayInputStream(signed(image, digest, codec)), true, "splash"));
        // A 4 by 2 image carrying the 3 by 2 image's digest must give null rather than an
        // exception.
        assertNull(loader.loadVerifiedImage(new ByteArrayInputStream(signed(png(4, 2), digest, codec)), true, "splash"));
    }
}
