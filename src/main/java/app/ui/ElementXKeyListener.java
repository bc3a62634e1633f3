/*
 * Relays every key press it hears to xField_keyPressed of the ElementPropertiesPanel it holds.
 */
package app.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ElementXKeyListener extends KeyAdapter {
	ElementXKeyListener(ElementPropertiesPanel owner) {
		target = owner;
	}
	
	public void keyPressed(KeyEvent event) {
		target.xField_keyPressed(event);
	}

	private final ElementPropertiesPanel	target;
}
