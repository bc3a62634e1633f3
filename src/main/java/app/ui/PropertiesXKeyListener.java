/*
 * Relays every key press it hears to onXKey of the PropertiesPanel passed to its constructor.
 */
package app.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PropertiesXKeyListener extends KeyAdapter {
	PropertiesXKeyListener(PropertiesPanel owner) {
		target = owner;
	}
	
	public void keyPressed(KeyEvent event) {
		target.onXKey(event);
	}

	private final PropertiesPanel	target;
}
