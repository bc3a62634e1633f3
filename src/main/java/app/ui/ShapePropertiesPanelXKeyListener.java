/*
 * Relays every key press it hears to onXKeyPressed of the ShapePropertiesPanel passed to its
 * constructor.
 */
package app.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ShapePropertiesPanelXKeyListener extends KeyAdapter {
	ShapePropertiesPanelXKeyListener(ShapePropertiesPanel owner) {
		target = owner;
	}
	
	public void keyPressed(KeyEvent event) {
		target.onXKeyPressed(event);
	}

	private final ShapePropertiesPanel	target;
}
