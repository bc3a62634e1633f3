package ui.border;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.SystemColor;

public class PartialBevelBorder implements javax.swing.border.Border {

  private Color lightColor = Color.white;
  private Color darkColor  = Color.darkGray;

  private boolean drawTop    = false;
  private boolean drawLeft   = false;
  private boolean drawBottom = true;
  private boolean drawRight  = false;

  private Insets insets;

  public PartialBevelBorder(boolean top, boolean left,
			  boolean bottom, boolean right) {
    drawTop    = top;
    drawLeft   = left;
    drawBottom = bottom;
    drawRight  = right;
    insets = new Insets(top ? 2 : 0, left ? 2 : 0, bottom ? 2 : 0, right ? 2 : 0);
  }

  public PartialBevelBorder() {
    this(false, false, true, false);
  }

  /**
   * Paints the border for the specified component with the 
   * specified position and size.
   * @param c the component for which this border is being painted
   * @param g the paint graphics
   * @param x the x position of the painted border
   * @param y the y position of the painted border
   * @param width the width of the painted border
   * @param height the height of the painted border
   */
  public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {

    boolean isFlipped = RaisedBevelBorder.flipped;

    boolean draw;
    g.setColor(Color.white);

    for (draw = drawTop; !isFlipped && draw; ) {
      g.drawLine(x+1, y+1, x+width-2, y+1);
      break;
    }

    for (draw = drawLeft; !isFlipped && draw; ) {
      g.drawLine(x+1, y+1, x+1, y+height-2);
      break;
    }

    for (draw = drawBottom; !isFlipped && draw; ) {
      g.drawLine(x+1, y+height-1, x+width, y+height-1);
      break;
    }

    for (draw = drawRight; !isFlipped && draw; ) {
      g.drawLine(x+width-1, y+1, x+width-1, y+height);
      break;
    }

    if (!isFlipped)
      g.setColor( SystemColor.controlDkShadow );

    for (draw = drawTop; !isFlipped && draw; ) {
      g.drawLine(x, y, x+width-1, y);
      break;
    }

    for (draw = drawLeft; !isFlipped && draw; ) {
      g.drawLine(x, y, x, y+height-1);
      break;
    }

    for (draw = drawBottom; !isFlipped && draw; ) {
      g.drawLine(x, y+height-2, x+width-1, y+height-2);
      break;
    }

    // when flipped, the top flag decides this last line
    for (draw = isFlipped ? drawTop : drawRight; draw; ) {
      g.drawLine(x+width-2, y, x+width-2, y+height-1);
      break;
    }
  }


  public Insets getInsets() {
    return insets;
  }
  public Insets getBorderInsets(Component c) {
    return insets;
  }

  /**
   * Replaces this Border's insets with a copy of the given insets.
   * @param c the component for which this border insets value applies
   * @param currentInsets the Insets object to copy
   * @return this Border's new insets
   */
  public Insets setInsets(Component c, Insets currentInsets) {
    insets = (Insets)currentInsets.clone();
    return insets;
  }


  public boolean isBorderOpaque() { return true; }

  private void copyInsets(Insets i) {
    insets = (Insets)i.clone();
  }
}
