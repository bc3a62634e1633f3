/*
 * Runs each filter through a FilteredImageSource and grabs the result as ARGB ints. It then
 * compares exact pixel values from tiny images built right here.
 */
package app.gui.widgets;

import static org.junit.Assert.assertEquals;

import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.awt.image.FilteredImageSource;
import java.awt.image.PixelGrabber;
import org.junit.Test;

/** The image filters change the pixels of an image the test makes. */
public class ImageFiltersTest {

    /**
     * Grabs the pixels row by row with a scan width equal to the image width. grabPixels waits
     * until the filtered producer has delivered them.
     */
    private static int[] filter(BufferedImage image, java.awt.image.ImageFilter filter) throws InterruptedException {
        java.awt.Image out = Toolkit.getDefaultToolkit().createImage(new FilteredImageSource(image.getSource(), filter));
        int[] pixels = new int[image.getWidth() * image.getHeight()];
        new PixelGrabber(out, 0, 0, image.getWidth(), image.getHeight(), pixels, 0, image.getWidth()).grabPixels();
        return pixels;
    }

    @Test
    public void grayscaleAveragesChannelsAndKeepsAlphaAndKeyColour() throws Exception {
        BufferedImage image = new BufferedImage(2, 1, BufferedImage.TYPE_INT_ARGB);
        image.setRGB(0, 0, 0x80FF0000);
        image.setRGB(1, 0, 0xFF00FF00);
        int[] pixels = filter(image, new GrayscaleFilter(0.0, 0xFF00FF00));
        // In 0x80FF0000, red is 255 and green and blue are 0, which average to 85 (0x55). The
        // alpha of 0x80 passes through unchanged.
        assertEquals(0x80555555, pixels[0]);
        // The pixel equal to the key colour given to the filter comes out unchanged, green
        // included.
        assertEquals(0xFF00FF00, pixels[1]);
    }

    @Test
    public void alphaThresholdSetsVisiblePixelsToItsAlpha() throws Exception {
        BufferedImage image = new BufferedImage(2, 1, BufferedImage.TYPE_INT_ARGB);
        image.setRGB(0, 0, 0x20123456);
        image.setRGB(1, 0, 0x00123456);
        int[] pixels = filter(image, new AlphaThresholdFilter(100));
        // The alpha 0x20 is replaced by the threshold 100 (0x64), and the colour bytes stay the
        // same.
        assertEquals(0x64123456, pixels[0]);
        // A fully transparent pixel stays at alpha 0 and is not raised to the threshold.
        assertEquals(0, pixels[1] >>> 24);
    }

    @Test
    public void hsbFilterShiftsBrightnessAndKeepsAlpha() throws Exception {
        BufferedImage image = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB);
        image.setRGB(0, 0, 0x80FF0000);
        // A brightness shift of -50 turns full red 0xFF into 0x80, matching brightness 1.0 falling
        // to 0.5: 0.5 × 255 = 127.5, rounded to 128. The alpha stays 0x80.
        assertEquals(0x80800000, filter(image, new HsbFilter(0, 0, -50))[0]);
    }
}
