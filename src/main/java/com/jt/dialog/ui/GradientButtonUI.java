/*
 * Paints a button as a rounded rectangle: a gradient from top to bottom, a flat colour while
 * pressed, and an optional outline. It then lets BasicButtonUI draw the text and icon on top. All
 * colours, the corner arc and the border switch are fixed at construction.
 */
package com.jt.dialog.ui;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicButtonUI;

/**
 * Button UI that fills the button with a vertical gradient in a rounded
 * rectangle; a pressed button is filled with the pressed colour.
 */
public class GradientButtonUI extends BasicButtonUI {
	Color topColor;
	Color bottomColor;
	Color pressedColor;
	Color borderColor;
	Color textColor;
	int arc;
	boolean borderPainted;
	public GradientButtonUI(Color top, Color bottom, Color pressed, Color border, Color text, int arc, boolean borderPainted) {
		this.topColor = top;
		this.bottomColor = bottom;
		this.pressedColor = pressed;
		this.borderColor = border;
		this.textColor = text;
		this.arc = arc;
		this.borderPainted = borderPainted;
	}
	public void installUI(JComponent c) {
		super.installUI(c);
		// A non-opaque button leaves the corners outside the rounded shape showing the parent. The
		// text takes the given colour.
		c.setOpaque(false);
		c.setForeground(this.textColor);
	}
	public void paint(Graphics g, JComponent c) {
		AbstractButton b = (AbstractButton)c;
		ButtonModel model = b.getModel();
		// Work on a copy, so the antialiasing hint and the gradient paint do not leak into the
		// text painting done by super.paint.
		Graphics2D g2 = (Graphics2D)g.create();
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		// One pixel less than the size, so the outline stroke stays inside the component's bounds.
		int w = c.getWidth() - 1;
		int h = c.getHeight() - 1;
		// Armed and pressed together means the mouse is held down and still over the button;
		// dragging off shows the gradient again.
		if (model.isArmed() && model.isPressed()) g2.setColor(this.pressedColor);
		else g2.setPaint(new GradientPaint(0, 0, this.topColor, 0, h, this.bottomColor));
		g2.fillRoundRect(0, 0, w, h, this.arc, this.arc);
		if (this.borderPainted) {
			g2.setColor(this.borderColor);
			g2.drawRoundRect(0, 0, w, h, this.arc, this.arc);
		}
		g2.dispose();
		// Drawn last, so the label sits above the fill.
		super.paint(g, c);
	}
}
