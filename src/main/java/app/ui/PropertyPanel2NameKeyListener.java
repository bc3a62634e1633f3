/*
 * Relays typed characters to nameField_keyTyped and key presses to nameField_keyPressed of the
 * PropertyPanel2 it holds. One keystroke produces both events.
 */
package app.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PropertyPanel2NameKeyListener extends KeyAdapter {
	PropertyPanel2NameKeyListener(PropertyPanel2 owner) {
		target = owner;
	}
	
	public void keyTyped(KeyEvent event) {
		target.nameField_keyTyped(event);
	}

	public void keyPressed(KeyEvent event) {
		target.nameField_keyPressed(event);
	}

	private final PropertyPanel2	target;
}
