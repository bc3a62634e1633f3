package ui.border;

import app.ui2.ResizablePanel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.SystemColor;

public class RaisedBevelBorder implements javax.swing.border.Border {

  /*********************************************************************************
   * Constructors.
   ********************************************************************************/

  /**
   * Creates a new border with the given insets and the default colors.
   */
  public RaisedBevelBorder(Insets insets) {
      this(insets, null, null);
  }

  /**
   * Creates a new beveled border with the specified insets and
   * colors. A null color keeps the default.
   * @param insets     the insets of the border
   * @param highlight  the color to use for the bevel highlight
   * @param shadow     the color to use for the bevel shadow
   */
    public RaisedBevelBorder(Insets insets, Color highlight, Color shadow) {
    copyInsets(insets);
    boolean isFlipped = flipped;
    Color lColor = highlight;
    Color sColor = shadow;
    if(!isFlipped) {
	if(lColor != null)
	    lightColor = highlight;
        lColor=sColor;
    }
    if(lColor != null)
	shadowColor = shadow;
  }
  /********************************************************************************/


  private Color lightColor = Color.white;
  private Color shadowColor = SystemColor.controlDkShadow;

  private Insets insets;

  public static boolean flipped = false;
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
    boolean isFlipped = flipped;

    g.setColor(lightColor);
    g.drawLine(x, y, x+width-2, y);
    g.drawLine(x, y, x, y+height-2);
    g.setColor(shadowColor);
    g.drawLine(x+width-1, y, x+width-1, y+height-1);
    g.drawLine(x, y+height-1, x+width-1, y+height-1);
    if (isFlipped)
      ResizablePanel.instanceCount++;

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
