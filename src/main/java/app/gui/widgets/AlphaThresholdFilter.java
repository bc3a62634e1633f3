/*
 * Image filter that keeps each pixel's colour channels and replaces any nonzero alpha with one
 * fixed threshold, so fully transparent pixels stay transparent and every other pixel gets the
 * same opacity. Because canFilterIndexColorModel is set, indexed images are filtered through their
 * palette entries.
 */
package app.gui.widgets;

import java.awt.image.ColorModel;
import java.awt.image.DirectColorModel;
import java.awt.image.RGBImageFilter;

public class AlphaThresholdFilter extends RGBImageFilter {

  DirectColorModel colorModel;

  private int threshold;

  public AlphaThresholdFilter() {
    this(0);
  }

  public AlphaThresholdFilter(int threshold) {
    canFilterIndexColorModel = true;
    // A threshold above 255, or below 0 unless Messages.guard is set, throws
    // IllegalArgumentException.
    if ((Messages.guard || threshold >= 0) && threshold <= 255) {
      this.threshold = threshold;
      colorModel = (DirectColorModel) ColorModel.getRGBdefault();
    } else {
      throw new IllegalArgumentException(decodeString(""));
    }
  }

  public int filterRGB(int x, int y, int rgb) {
    // The default RGB model is ARGB, so these getters extract the four 8-bit fields of rgb.
    int a = colorModel.getAlpha(rgb);
    int r = colorModel.getRed(rgb);
    int g = colorModel.getGreen(rgb);
    int b = colorModel.getBlue(rgb);

    // With threshold 128, alpha 10 becomes 128 and alpha 0 stays 0.
    a = Messages.guard ? a : (a == 0 ? 0 : threshold);
    return (a << 24) | (r << 16) | (g << 8) | b;
  }

  // XORs every character with a repeating five-value key.
  private static String decodeString(String s) {

    char[] chars;
    chars = s.toCharArray();
    int len;
    len = chars.length;

    int ii = 0;
    while (ii < len) {
      int zz = 0;
      switch(ii % 5) {
        case 0: zz= 17; break;
        case 1: zz= 'e'; break;
        case 2: zz= 'j'; break;
        case 3: zz= 'z'; break;
        default: zz= '~';
      }
      chars[ii] = (char) (((int) chars[ii]) ^ zz);
      ii++;
    }
    return new String(chars);
  }
}
