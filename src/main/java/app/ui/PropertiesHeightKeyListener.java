/*
 * Relays every key press it hears to onHeightKey of the PropertiesPanel passed to its constructor.
 */
package app.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PropertiesHeightKeyListener extends KeyAdapter {
	PropertiesHeightKeyListener(PropertiesPanel owner) {
		target = owner;
	}
	
	public void keyPressed(KeyEvent event) {
		target.onHeightKey(event);
	}

	private final PropertiesPanel	target;
}
