/*
 * Relays every key press it hears to yField_keyPressed of the PropertyPanel2 passed to its
 * constructor.
 */
package app.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PropertyPanel2YKeyListener extends KeyAdapter {
	PropertyPanel2YKeyListener(PropertyPanel2 owner) {
		target = owner;
	}
	
	public void keyPressed(KeyEvent event) {
		target.yField_keyPressed(event);
	}

	private final PropertyPanel2	target;
}
