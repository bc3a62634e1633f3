/*
 * Relays key presses to fileField_keyPressed and key releases to fileField_keyReleased of the
 * ElementPropertiesPanel it was built with. Typed keys are left to the adapter's empty default.
 */
package app.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ElementFileKeyListener extends KeyAdapter {
	ElementFileKeyListener(ElementPropertiesPanel owner) {
		target = owner;
	}
	
	public void keyPressed(KeyEvent event) {
		target.fileField_keyPressed(event);
	}

	public void keyReleased(KeyEvent event) {
		target.fileField_keyReleased(event);
	}

	private final ElementPropertiesPanel	target;
}
