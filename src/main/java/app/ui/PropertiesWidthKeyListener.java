/*
 * Relays every key press it hears to onWidthKey of the PropertiesPanel passed to its constructor.
 */
package app.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PropertiesWidthKeyListener extends KeyAdapter {
	PropertiesWidthKeyListener(PropertiesPanel owner) {
		target = owner;
	}
	
	public void keyPressed(KeyEvent event) {
		target.onWidthKey(event);
	}

	private final PropertiesPanel	target;
}
