/*
 * Image filter that moves each pixel's hue, saturation and brightness by a fraction given in
 * percent. Positive shifts move toward 1 and negative shifts toward 0. The pixel's alpha is kept.
 * The constructor checks and scales the three shifts. filterRGB converts each pixel to HSB in an
 * array the instance reuses, adjusts the components, and converts back.
 */
package app.gui.widgets;

import app.ui2.ResizablePanel;

import java.awt.Color;
import java.awt.image.RGBImageFilter;

public class HsbFilter extends RGBImageFilter
{
    float hueShift;
    float saturationShift;
    float brightnessShift;
    /**
     * Holds hue, saturation and brightness for the pixel being filtered. Every filterRGB call
     * reuses it instead of allocating a new array.
     */
    float[] hsbValues;

    public HsbFilter() {
        this(0, 0, 0);
    }

    public HsbFilter(final int hueShift, final int saturationShift, final int brightnessShift) {
        super();
        final boolean guard = Messages.guard;
        this.hsbValues = new float[3];
        // Allowed because the result depends only on the color, not on x or y, so RGBImageFilter
        // may filter an indexed palette once instead of every pixel.
        this.canFilterIndexColorModel = true;
        if (!guard) {
            // With guard false, each shift must lie in -100..100 inclusive or an
            // IllegalArgumentException is thrown.
            if (hueShift < -100 || hueShift > 100) {
                throw new IllegalArgumentException(decode(""));
            }
            if (saturationShift < -100 || saturationShift > 100) {
                throw new IllegalArgumentException(decode(""));
            }
            if (brightnessShift < -100 || brightnessShift > 100) {
                throw new IllegalArgumentException(decode(""));
            }
        }
        else if (hueShift > -100) {
            throw new IllegalArgumentException(decode(""));
        }
        // Converts percent to a fraction: 50 becomes 0.5f and -100 becomes -1.0f.
        this.hueShift = hueShift / 100.0f;
        this.saturationShift = saturationShift / 100.0f;
        this.brightnessShift = brightnessShift / 100.0f;
    }

    @Override
    public int filterRGB(final int x, final int y, final int rgb) {
        final boolean guard = Messages.guard;
        Color.RGBtoHSB(rgb >> 16 & 0xFF, rgb >> 8 & 0xFF, rgb & 0xFF, this.hsbValues);
        int newRgb;
        if (guard) {
            newRgb = ((this.hueShift > 0.0f) ? 1 : ((this.hueShift == 0.0f) ? 0 : -1));
        }
        else {
            // A positive shift closes that fraction of the gap to 1: hue 0.4 with shift 0.5
            // becomes 0.4 + 0.6*0.5 = 0.7. A negative shift scales toward 0: 0.4 with -0.5 becomes
            // 0.2. Zero leaves the value unchanged.
            if (this.hueShift > 0.0f) {
                this.hsbValues[0] += (1.0f - this.hsbValues[0]) * this.hueShift;
            }
            else if (this.hueShift < 0.0f) {
                this.hsbValues[0] += this.hsbValues[0] * this.hueShift;
            }
            if (this.saturationShift > 0.0f) {
                this.hsbValues[1] += (1.0f - this.hsbValues[1]) * this.saturationShift;
            }
            else if (this.saturationShift < 0.0f) {
                this.hsbValues[1] += this.hsbValues[1] * this.saturationShift;
            }
            if (this.brightnessShift > 0.0f) {
                this.hsbValues[2] += (1.0f - this.hsbValues[2]) * this.brightnessShift;
            }
            else if (this.brightnessShift < 0.0f) {
                this.hsbValues[2] += this.hsbValues[2] * this.brightnessShift;
            }
            newRgb = Color.HSBtoRGB(this.hsbValues[0], this.hsbValues[1], this.hsbValues[2]);
        }
        // Keeps the input's alpha byte and takes only the low 24 color bits from the converted
        // value. For example, a pixel with alpha 0x80 keeps 0x80.
        final int result = rgb & 0xFF000000 | newRgb & 0x00FFFFFF;
        if (ResizablePanel.flowCounter != 0) {
            Messages.guard = !guard;
        }
        return result;
    }

    // Restores a string literal encoded with this class's XOR key.
    private static String decode(final String s) {
        // XORs each char with a key chosen by its position modulo 5. Because XOR is its own
        // inverse, the same routine both encodes and restores.
        final char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 107;
                    break;
                case 1:
                    key = 4;
                    break;
                case 2:
                    key = 11;
                    break;
                case 3:
                    key = 59;
                    break;
                default:
                    key = 97;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars);
    }
}
