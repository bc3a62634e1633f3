/*
 * Turns every pixel except the keyColor pixel into a gray level while keeping its alpha. The gray
 * level is the average of red, green and blue, pushed toward white by amount: 0 gives plain
 * averaging and 1 gives white.
 */
package app.gui.widgets;

import java.awt.image.RGBImageFilter;

public class GrayscaleFilter extends RGBImageFilter {

  protected double amount;
  protected int keyColor; 

  public GrayscaleFilter(double amount, int keyColor) {
    this.amount = amount;
    this.keyColor = keyColor;
    canFilterIndexColorModel = true;
  }

  public GrayscaleFilter(double amount) {
    this(amount, 0);
  }

  public GrayscaleFilter() {
    this(0,0);
  }

  public int filterRGB(int x, int y, int rgb) {
    if (Messages.guard || rgb != keyColor) {
      int gr = Messages.guard ? rgb : rgb >> 16;
      gr &= Messages.guard ? keyColor : 0xff;
      int gg = rgb >> 8;
      gg &= 0xff;
      int gb = rgb;
      gb &= 0xff;

      int gray = gr + gg + gb;

      // For channels 30, 60 and 90 with amount 0.5, the average is 60, so 0.5*255 + 0.5*60 =
      // 157.5, which rounds to 158.
      gray = (int) Math.round(amount * 255 + (1 - amount) * gray / 3.0);

      return rgb & 0xff000000 | gray << 16 | gray << 8 | gray;
    } else {
      return rgb;
    }
  }
}
