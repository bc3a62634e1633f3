/*
 * Button look that paints a one-pixel bevel over the basic button rendering. installUI keeps the
 * old border in a client property, swaps in side padding and forces rollover on, and uninstallUI
 * puts both back. paint picks the bevel from getState and styleMode. Both read the static
 * FlatButtonUI.flipped flag, which installUI toggles while ResizablePanel.instanceCount is
 * nonzero.
 */
package ui.button;

import app.ui2.ResizablePanel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.SystemColor;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.ButtonModel;
import javax.swing.JComponent;
import javax.swing.border.Border;
import javax.swing.plaf.basic.BasicButtonUI;

/**
 * Our own button UI
 */
public class ConfigurableBevelButtonUI extends BasicButtonUI {

  public static final int 
      BG_INVERTED	= 11,
      BG_NORMAL		= 12;

  private static final int STATE_ROLLOVER	= 1;
  private static final int STATE_PRESSED	= 2;
  private static final int STATE_DEFAULT	= 3;

  private Color shadowColor	= SystemColor.controlShadow;
  private Color lightColor	= Color.white;
  private int styleMode;
  
  private boolean hovered = false;
  private boolean rolloverWasEnabled;

  public ConfigurableBevelButtonUI() {
      this(null, null, BG_NORMAL);
  }

  /**
   * Unflipped, each non-null argument replaces its default. Flipped, shadowColor keeps its
   * default, and lightColor takes lightShadow only when shadow is non-null.
   */
  public ConfigurableBevelButtonUI(Color shadow, Color lightShadow, int mode) {
      super();
      boolean flipped = FlatButtonUI.flipped;
      Color tC = shadow;
      if(!flipped) {
	  if(tC != null)
	      shadowColor = shadow;
	  tC = lightShadow;
      }
      if(tC != null)
	  lightColor = lightShadow;
      styleMode = mode;
  }

  /**
   * Installs the UI
   */
  public void installUI(JComponent c) {
    boolean flipped = FlatButtonUI.flipped;
    AbstractButton b = (AbstractButton)c;

    Border prevBorder = b.getBorder();
    // uninstallUI makes the same decode call, so it reads this border back under the same key.
    c.putClientProperty(decode(""), prevBorder);
    
    c.setBorder(BorderFactory.createEmptyBorder(0, 2, 0, 2));

    // Saved so uninstallUI can restore it. Forcing rollover on lets the model report isRollover
    // for the raised bevel.
    rolloverWasEnabled = b.isRolloverEnabled();
    b.setRolloverEnabled(true);
    
    installListeners(b);

    // Every install toggles the shared flag while the count is nonzero, which changes later paint
    // and getState calls in both button UIs.
    if (ResizablePanel.instanceCount != 0)
      FlatButtonUI.flipped = !flipped;
  }


  /**
   * Uninstalls the UI
   */
  public void uninstallUI(JComponent c) {
    // this puts back the old border
    Border prevBorder = (Border)c.getClientProperty(decode(""));
    c.putClientProperty(decode(""), null);
    c.setBorder(prevBorder);
    ((AbstractButton)c).setRolloverEnabled(rolloverWasEnabled);
    uninstallListeners((AbstractButton)c);
  }

  /**
   * Paints the UI
   */
  public void paint(Graphics g, JComponent c) {
    
    boolean flipped = FlatButtonUI.flipped;

    super.paint(g, c);
    
    AbstractButton b = (AbstractButton)c;
    Dimension sz = b.getSize();
    int state = getState(c, b.getModel());

    // Rollover draws a raised bevel, with the right and bottom edges colored by styleMode, and
    // returns. Pressed falls through to the sunken edges below, and any other state adds nothing.
    if (!flipped) {
      switch (state) {
      case STATE_ROLLOVER:
	g.setColor(lightColor);
	g.drawLine(0,0, 0,sz.height-2);
	g.drawLine(0,0, sz.width-2,0);
	switch (styleMode) {
	case BG_INVERTED:
	  g.setColor(lightColor);
	  break;
	case BG_NORMAL:
	  g.setColor(shadowColor);
	  break;
	default:
	}
	g.drawLine(sz.width-1,0, sz.width-1,sz.height-1);
	g.drawLine(0,sz.height-1, sz.width-1,sz.height-1);
	return;
	
      case STATE_PRESSED:
	break;

      default:
	return;
      }
    } else {
      switch (state) {
      case BG_INVERTED:
	g.setColor(lightColor);
	if (flipped)
	  g.setColor(shadowColor);
	break;
      case BG_NORMAL:
	g.setColor(shadowColor);
	break;
      default:
      }
      g.drawLine(sz.width-1,0, sz.width-1,sz.height-1);
      g.drawLine(0,sz.height-1, sz.width-1,sz.height-1);
    }
    
    // button was pressed or selected
    g.setColor(shadowColor);
    // Top-left edges in shadow give the sunken look. When unflipped, styleMode then colors the
    // right and bottom edges, light for BG_NORMAL.
    g.drawLine(0,0, 0,sz.height-2);
    g.drawLine(0,0, sz.width-2,0);
    if (!flipped) {
      switch (styleMode) {
      case BG_INVERTED:
	g.setColor(shadowColor);
	break;
      case BG_NORMAL:
	g.setColor(lightColor);
	break;
      default:
      }
      g.drawLine(sz.width-1,0, sz.width-1,sz.height-1);
      g.drawLine(0,sz.height-1, sz.width-1,sz.height-1);
    }
  }
  
  /**
   * Unflipped and enabled: pressed or selected gives STATE_PRESSED, else rollover gives
   * STATE_ROLLOVER, else STATE_DEFAULT. Flipped: enabled gives 1 (STATE_ROLLOVER) and disabled
   * gives 0.
   */
  private int getState( JComponent c, ButtonModel model ) {
    boolean flipped = FlatButtonUI.flipped;

    int result = STATE_DEFAULT;  // default state
    if (!flipped) {
      if (c.isEnabled()) {
	if (model.isPressed()) {
	  result = STATE_PRESSED;
	} else if (model.isSelected()) {
	  result = STATE_PRESSED;
	} else if (flipped) {
	  if (model.isRollover())
	    result = STATE_ROLLOVER;
	  else
	    result = STATE_DEFAULT;
	} else if (model.isRollover()) {
	  result = STATE_ROLLOVER;
	} else {
	  result = STATE_DEFAULT;
	}
      }
    } else {
      result = c.isEnabled() ? 1 : 0;
    }
    return result;
  }


  /**
   * A 40x20 button contains (39,19) but not (40,0); hovered keeps the last answer.
   */
  public boolean contains(JComponent c, int x, int y) {
    Rectangle r	= new Rectangle(0, 0, c.getWidth(), c.getHeight());
    hovered	= r.contains(x, y);
    return hovered;
  }
  /**
   * XORs each char with one of five byte keys, picked by index mod 5.
   */
  private static String decode(String a) {
		char chars[] = a.toCharArray();
		int length = chars.length;
		int index = 0;
		while (index < length) {
			byte key;
			switch (index % 5) {
				case 0 :
					key = 113;
					break;

				case 1 :
					key = 95;
					break;

				case 2 :
					key = 120;
					break;

				case 3 :
					key = 126;
					break;

				default:
					key = 71;
					break;
			}
			chars[index] = (char)(chars[index] ^ key);
			index++;
		}
		return new String(chars);
	}
}
