/*
 * Relays every key press it hears to yField_keyPressed of the ElementPropertiesPanel it holds.
 */
package app.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ElementYKeyListener extends KeyAdapter {
	ElementYKeyListener(ElementPropertiesPanel owner) {
		target = owner;
	}
	
	public void keyPressed(KeyEvent event) {
		target.yField_keyPressed(event);
	}

	private final ElementPropertiesPanel	target;
}
