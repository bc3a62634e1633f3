/*
 * Relays typed characters to onPathKey and key presses to onPathNavigate of the PropertiesPanel it
 * holds. One keystroke produces both events.
 */
package app.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PropertiesPathKeyListener extends KeyAdapter {
	PropertiesPathKeyListener(PropertiesPanel owner) {
		target = owner;
	}
	
	public void keyTyped(KeyEvent event) {
		target.onPathKey(event);
	}

	public void keyPressed(KeyEvent event) {
		target.onPathNavigate(event);
	}

	private final PropertiesPanel	target;
}
