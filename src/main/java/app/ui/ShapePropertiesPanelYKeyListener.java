/*
 * Relays every key press it hears to onYKeyPressed of the ShapePropertiesPanel passed to its
 * constructor.
 */
package app.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ShapePropertiesPanelYKeyListener extends KeyAdapter {
	ShapePropertiesPanelYKeyListener(ShapePropertiesPanel owner) {
		target = owner;
	}
	
	public void keyPressed(KeyEvent event) {
		target.onYKeyPressed(event);
	}

	private final ShapePropertiesPanel	target;
}
