/*
 * Checks ImageMaskFilter through the AWT image pipeline. A two-pixel image is filtered against a
 * two-pixel mask and read back with PixelGrabber, and a filter built without a mask is called on
 * one pixel directly.
 */
package image.filter;

import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.awt.image.FilteredImageSource;
import java.awt.image.PixelGrabber;
import org.junit.Test;

/** The mask filter keeps the pixels under the tint colour of the mask and XORs the colour of the others with it. */
public class ImageMaskFilterTest {

    @Test
    public void pixelsOutsideTheMaskAreXoredWithTheTint() throws Exception {
        BufferedImage mask = new BufferedImage(2, 1, BufferedImage.TYPE_INT_RGB);
        // Mask pixel 0 is white, matching the Color.white tint, while pixel 1 stays black, so only
        // the second image pixel falls outside the mask.
        mask.setRGB(0, 0, 0xFFFFFF);
        BufferedImage image = new BufferedImage(2, 1, BufferedImage.TYPE_INT_ARGB);
        image.setRGB(0, 0, 0xFF336699);
        image.setRGB(1, 0, 0xFF336699);
        java.awt.Image out = Toolkit.getDefaultToolkit().createImage(
                new FilteredImageSource(image.getSource(), new ImageMaskFilter(mask, Color.white)));
        int[] pixels = new int[2];
        new PixelGrabber(out, 0, 0, 2, 1, pixels, 0, 2).grabPixels();
        assertEquals(0xFF336699, pixels[0]);
        // 0x336699 XOR 0xFFFFFF = 0xCC9966, and the 0xFF alpha byte is left as it was.
        assertEquals(0xFFCC9966, pixels[1]);
    }

    @Test
    public void withoutAMaskPixelsPassUnchanged() {
        // With no mask, filterRGB is expected to return the pixel exactly as given.
        assertEquals(0xFF336699, new ImageMaskFilter().filterRGB(0, 0, 0xFF336699));
    }
}
