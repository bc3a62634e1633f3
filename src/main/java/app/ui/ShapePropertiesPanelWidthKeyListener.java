/*
 * Relays every key press it hears to onWidthKeyPressed of the ShapePropertiesPanel passed to its
 * constructor.
 */
package app.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ShapePropertiesPanelWidthKeyListener extends KeyAdapter {
	ShapePropertiesPanelWidthKeyListener(ShapePropertiesPanel owner) {
		target = owner;
	}
	
	public void keyPressed(KeyEvent event) {
		target.onWidthKeyPressed(event);
	}

	private final ShapePropertiesPanel	target;
}
