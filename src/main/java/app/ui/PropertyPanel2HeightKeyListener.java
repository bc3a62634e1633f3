/*
 * Relays every key press it hears to heightField_keyPressed of the PropertyPanel2 passed to its
 * constructor.
 */
package app.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PropertyPanel2HeightKeyListener extends KeyAdapter {
	PropertyPanel2HeightKeyListener(PropertyPanel2 owner) {
		target = owner;
	}
	
	public void keyPressed(KeyEvent event) {
		target.heightField_keyPressed(event);
	}

	private final PropertyPanel2	target;
}
