/*
 * Relays every key press it hears to widthField_keyPressed of the PropertyPanel2 passed to its
 * constructor.
 */
package app.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PropertyPanel2WidthKeyListener extends KeyAdapter {
	PropertyPanel2WidthKeyListener(PropertyPanel2 owner) {
		target = owner;
	}
	
	public void keyPressed(KeyEvent event) {
		target.widthField_keyPressed(event);
	}

	private final PropertyPanel2	target;
}
