/*
 * Rewrites the alpha channel of each pixel. Pixels whose alpha is 0 keep it, and every other pixel
 * takes the one alpha value fixed at construction, so partly visible pixels all become equally
 * opaque or translucent. With the one-argument constructor that value is 0, which makes every
 * pixel fully transparent.
 */
package app.ui2;

import java.awt.image.ColorModel;
import java.awt.image.DirectColorModel;
import java.awt.image.RGBImageFilter;

class AlphaFilter extends RGBImageFilter {
    // XOR-decodes the string with a cycle of five keys
    private static String decryptString(String noop) {
        char chars[] = noop.toCharArray();
        int i = 0;
        while (i < chars.length) {
            int key;
            // The key is picked by the character's index modulo 5, so indices 0, 5, 10 and so on
            // share one key.
            switch (i % 5) {
                case 0:
                    key = 121;
                    break;
                case 1:
                    key = 83;
                    break;
                case 2:
                    key = 73;
                    break;
                case 3:
                    key = 50;
                    break;
                default:
                    key = 120;
            }
            chars[i] = (char) (chars[i] ^ key);
            i++;
        }
        return new String(chars);
    }

    public AlphaFilter(ImagePanel l) {
        this(l, 0);
    }

    public AlphaFilter(ImagePanel l, int newAlphaThreshold) {
        // This lets RGBImageFilter filter an indexed image's palette entries once instead of every
        // pixel; that works because filterRGB ignores x and y.
        canFilterIndexColorModel = true;
        // Alpha is one byte, so only 0 to 255 is accepted; any other value throws and leaves no
        // filter.
        if (newAlphaThreshold < 0 || newAlphaThreshold > 255) {
            throw new IllegalArgumentException(decryptString(""));
        } else {
            alphaThreshold = newAlphaThreshold;
            return;
        }
    }

    // Fully transparent pixels stay transparent; all others get the configured alpha
    public int filterRGB(int x, int y, int rgb) {
        DirectColorModel directcolormodel;
        // The default RGB model is 8-bit-per-channel ARGB, and the unpacking and repacking below
        // rely on that layout.
        directcolormodel = (DirectColorModel) ColorModel.getRGBdefault();
        int alpha = directcolormodel.getAlpha(rgb);
        int red = directcolormodel.getRed(rgb);
        int green = directcolormodel.getGreen(rgb);
        int blue = directcolormodel.getBlue(rgb);
        // For example, with a value of 200 a pixel with alpha 50 returns alpha 200, while alpha 0
        // stays 0.
        alpha = alpha == 0 ? 0 : alphaThreshold;
        return alpha << 24 | red << 16 | green << 8 | blue;
    }

    private int alphaThreshold;
}
