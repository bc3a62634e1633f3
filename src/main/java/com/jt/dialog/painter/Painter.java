/*
 * Defines one paint callback that draws into a given rectangle of a component.
 */
package com.jt.dialog.painter;

import java.awt.Component;
import java.awt.Graphics;

/**
 * Paints into a region of a component; PaintPanel calls each of its painters in turn.
 */
public interface Painter {
	public void paint(Graphics g, int x, int y, int width, int height, Component c);
}
