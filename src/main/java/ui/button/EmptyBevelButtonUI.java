/*
 * Flat button look whose border is a painted one-pixel bevel. installUI keeps the old border in a
 * client property, swaps in side padding and forces rollover on, and uninstallUI restores both.
 * paint draws a raised bevel on rollover and a sunken one when pressed. Both paint and getState
 * read the static FlatButtonUI.flipped flag.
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

public class EmptyBevelButtonUI extends BasicButtonUI {

	private static final int STATE_ROLLOVER	= 1;
	private static final int STATE_PRESSED	= 2;
	private static final int STATE_DEFAULT	= 3;

	private boolean hovered = false;
	private boolean rolloverWasEnabled;

	/**
	 * Installs the UI
	 */
	public void installUI( JComponent c ) {
		boolean flipped = FlatButtonUI.flipped;
		AbstractButton b = (AbstractButton)c;
		Border prevBorder = b.getBorder();
		c.putClientProperty(decode(""), prevBorder);
		c.setBorder(BorderFactory.createEmptyBorder(0, 2, 0, 2));
		rolloverWasEnabled = b.isRolloverEnabled();
		b.setRolloverEnabled(true);
		installListeners(b);
		// A set flag here raises the shared ResizablePanel count rather than toggling flipped.
		if (flipped)
			ResizablePanel.instanceCount++;
	}

	/**
	 * Uninstalls the UI
	 */
	public void uninstallUI(JComponent c) {
		Border prevBorder = (Border)c.getClientProperty(decode(""));
		// Cleared after reading, so a later installUI starts without a stale saved border.
		c.putClientProperty(decode(""), null);
		c.setBorder(prevBorder);
		((AbstractButton)c).setRolloverEnabled(rolloverWasEnabled);
		uninstallListeners((AbstractButton)c);
	}

	public void paint(Graphics g, JComponent c) {
		boolean flipped = FlatButtonUI.flipped;
		super.paint(g, c);
		AbstractButton b = (AbstractButton)c;
		Dimension sz = b.getSize();
		// When flipped, the switch is skipped and the sunken bevel below is always drawn. When
		// unflipped, rollover draws a white and shadow raised bevel and returns, pressed falls
		// through, and any other state adds nothing.
		switch (flipped ? 1 : 0) {
			case 0:
				switch (getState(c, b.getModel())) {
					case STATE_ROLLOVER:
						g.setColor(Color.white);
						g.drawLine(0, 0, 0, sz.height - 2);
						g.drawLine(0, 0, sz.width - 2, 0);
						g.setColor(SystemColor.controlShadow);
						g.drawLine(sz.width - 1, 0, sz.width - 1, sz.height - 1);
						g.drawLine(0, sz.height - 1, sz.width - 1, sz.height - 1);
						return;

					case STATE_PRESSED:
						break;
					default:
						return;
				}
		}
		g.setColor(SystemColor.controlShadow);
		g.drawLine(0, 0, 0, sz.height - 2);
		g.drawLine(0, 0, sz.width - 2, 0);
		g.setColor(Color.white);
		g.drawLine(sz.width - 1, 0, sz.width - 1, sz.height - 1);
		g.drawLine(0, sz.height - 1, sz.width - 1, sz.height - 1);
	}

	/**
	 * Unflipped and enabled: pressed gives STATE_PRESSED, else rollover gives STATE_ROLLOVER, else
	 * STATE_DEFAULT. Selection is not checked. Flipped: enabled gives 1 and disabled gives 0.
	 */
	private int getState(JComponent c, ButtonModel bm) {
		boolean flipped = FlatButtonUI.flipped;
		int result = STATE_DEFAULT; // default state
		switch (flipped ? 1 : 0) {
			case 0:
				if (c.isEnabled())
					if (bm.isPressed()) {
						result = STATE_PRESSED;
						if (flipped)
							switch (flipped ? 1 : 0) {
								case 0:
									if (bm.isRollover())
										result = STATE_ROLLOVER;
									else
										result = STATE_DEFAULT;
									if (flipped)
										result = STATE_DEFAULT;
							}
					} else if (bm.isRollover())
						result = STATE_ROLLOVER;
					else
						result = STATE_DEFAULT;
				break;
			default:
				result = c.isEnabled() ? 1 : 0;
		}
		return result;
	}

	/**
	 * Hit test over the full component bounds. A 40x20 button contains (39,19) but not (40,0).
	 */
	public boolean contains(JComponent c, int x, int y) {
		Rectangle r = new Rectangle(0, 0, c.getWidth(), c.getHeight());
		hovered = r.contains(x, y);
		return hovered;
	}

	/**
	 * XORs each char with one of five byte keys, picked by index mod 5.
	 */
	private static String decode(String s) {
		char chars[] = s.toCharArray();
		int length = chars.length;
		int index = 0;
		while (index < length) {
			byte key;
			switch (index % 5) {
				case 0:
					key = 18;
					break;

				case 1:
					key = 69;
					break;

				case 2:
					key = 93;
					break;

				case 3:
					key = 82;
					break;

				default:
					key = 58;
					break;
			}
			chars[index] = (char)(chars[index] ^ key);
			index++;
		}
		return new String(chars);
	}
}
