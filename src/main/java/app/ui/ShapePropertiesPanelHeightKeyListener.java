/*
 * Relays every key press it hears to onHeightKeyPressed of the ShapePropertiesPanel passed to its
 * constructor.
 */
package app.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ShapePropertiesPanelHeightKeyListener extends KeyAdapter {
	ShapePropertiesPanelHeightKeyListener(ShapePropertiesPanel owner) {
		target = owner;
	}
	
	public void keyPressed(KeyEvent event) {
		target.onHeightKeyPressed(event);
	}

	private final ShapePropertiesPanel	target;
}
