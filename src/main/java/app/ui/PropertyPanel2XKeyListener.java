/*
 * Relays every key press it hears to xField_keyPressed of the PropertyPanel2 passed to its
 * constructor.
 */
package app.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PropertyPanel2XKeyListener extends KeyAdapter {
	PropertyPanel2XKeyListener(PropertyPanel2 owner) {
		target = owner;
	}
	
	public void keyPressed(KeyEvent event) {
		target.xField_keyPressed(event);
	}

	private final PropertyPanel2	target;
}
