/*
 * Relays every key press it hears to heightField_keyPressed of the ElementPropertiesPanel passed
 * to its constructor.
 */
package app.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ElementHeightKeyListener extends KeyAdapter {
	ElementHeightKeyListener(ElementPropertiesPanel owner) {
		target = owner;
	}
	
	public void keyPressed(KeyEvent event) {
		target.heightField_keyPressed(event);
	}

	private final ElementPropertiesPanel	target;
}
