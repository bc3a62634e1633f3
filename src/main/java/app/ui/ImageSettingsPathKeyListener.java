/*
 * Relays typed characters to consumeKey and key presses to onPathKey of the ImageSettingsPanel it
 * holds. One keystroke produces both events.
 */
package app.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ImageSettingsPathKeyListener extends KeyAdapter {
	ImageSettingsPathKeyListener(ImageSettingsPanel owner) {
		target = owner;
	}
	
	public void keyTyped(KeyEvent event) {
		target.consumeKey(event);
	}

	public void keyPressed(KeyEvent event) {
		target.onPathKey(event);
	}

	private final ImageSettingsPanel	target;
}
