/*
 * Relays every key press it hears to widthField_keyPressed of the ElementPropertiesPanel passed to
 * its constructor.
 */
package app.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ElementWidthKeyListener extends KeyAdapter {
	ElementWidthKeyListener(ElementPropertiesPanel owner) {
		target = owner;
	}
	
	public void keyPressed(KeyEvent event) {
		target.widthField_keyPressed(event);
	}

	private final ElementPropertiesPanel	target;
}
