/*
 * Relays typed characters to pathField_keyTyped and key presses to pathField_keyPressed of the
 * PropertyPanel2 it holds. One keystroke produces both events.
 */
package app.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PropertyPanel2PathKeyListener extends KeyAdapter {
	PropertyPanel2PathKeyListener(PropertyPanel2 owner) {
		target = owner;
	}
	
	public void keyTyped(KeyEvent event) {
		target.pathField_keyTyped(event);
	}

	public void keyPressed(KeyEvent event) {
		target.pathField_keyPressed(event);
	}

	private final PropertyPanel2	target;
}
