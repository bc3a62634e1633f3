/*
 * Icon that reports a caller-chosen width and height and draws its image at x + width - 16, so a
 * 16-pixel image ends at the right edge. With width 40 the image starts 24 pixels right of x. The
 * renderer serves as image observer for repaints during loading.
 */
package app.ui.filelist;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.Icon;

class OffsetImageIcon implements Icon {
  private Image image;
  private int width;

  public OffsetImageIcon(DepthCellRenderer renderer, Image image, int width, int height) {
    this.renderer = renderer;
    this.image = image;
    this.width = width;
    this.height = height;
  }
  private int height; private final DepthCellRenderer renderer;
  public void paintIcon(Component c, Graphics g, int x, int y) {
    g.drawImage(this.image, x + this.width - 16, y, this.renderer);
  }

  public Image getImage() {
    return this.image;
  }

  public int getIconWidth() {
    return this.width;
  }

  public int getIconHeight() {
    return this.height;
  }
}
