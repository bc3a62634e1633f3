/*
 * Relays every key press it hears to onYKey of the PropertiesPanel passed to its constructor.
 */
package app.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PropertiesYKeyListener extends KeyAdapter {
	PropertiesYKeyListener(PropertiesPanel owner) {
		target = owner;
	}
	
	public void keyPressed(KeyEvent event) {
		target.onYKey(event);
	}

	private final PropertiesPanel	target;
}
