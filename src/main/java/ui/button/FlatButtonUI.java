/*
 * Replaces the default button painting with a flat look. installUI sets a 2-pixel empty border and
 * turns rollover tracking on. paint draws the usual content and then, only for an enabled button
 * under the mouse or pressed, a one-pixel frame in the system shadow colour.
 */
package ui.button;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.SystemColor;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.ButtonModel;
import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicButtonUI;

/**
 * Flat button UI: no bevel; a one-pixel frame shows on rollover and press.
 */
public class FlatButtonUI extends BasicButtonUI {

	/** Shared switch read by the bevel button UIs. */
	public static boolean flipped;

	/**
	 * Installs the UI
	 */
	public void installUI(JComponent c) {
		super.installUI(c);
		AbstractButton b = (AbstractButton)c;
		b.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
		// Without rollover enabled the model never reports isRollover, and the hover frame would
		// never show.
		b.setRolloverEnabled(true);
	}

	public void paint(Graphics g, JComponent c) {
		super.paint(g, c);
		AbstractButton b = (AbstractButton)c;
		ButtonModel bm = b.getModel();
		// Disabled buttons never get the frame, even when pressed.
		if (!c.isEnabled() || !(bm.isRollover() || bm.isPressed()))
			return;
		Dimension sz = b.getSize();
		g.setColor(SystemColor.controlShadow);
		// Width and height minus one, so the frame's right and bottom edges land on the last
		// visible pixels.
		g.drawRect(0, 0, sz.width - 1, sz.height - 1);
	}
}
