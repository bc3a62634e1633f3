package app.login;

import static org.junit.Assert.assertEquals;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import org.junit.Test;

/** Job 21: ImageLoader reads an image stored as an encoded block. */
public class ImageLoaderTest {

    @Test
    public void loadsAnEncodedImage() throws Exception {
        byte[] key = "imagekey".getBytes();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB), "png", png);
        ByteArrayOutputStream encoded = new ByteArrayOutputStream();
        BlobCodec.writeEncodedBlockWithKey(encoded, png.toByteArray(), key);

        ImageIcon icon = new ImageIcon(new ImageLoader(key).loadImage(new ByteArrayInputStream(encoded.toByteArray())));
        assertEquals(3, icon.getIconWidth());
        assertEquals(2, icon.getIconHeight());
    }
}
