/*
 * Relays every key press it hears to onWidthKey of the ImageSettingsPanel it holds.
 */
package app.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ImageSettingsWidthKeyListener extends KeyAdapter {
	ImageSettingsWidthKeyListener(ImageSettingsPanel owner) {
		target = owner;
	}
	
	public void keyPressed(KeyEvent event) {
		target.onWidthKey(event);
	}

	private final ImageSettingsPanel	target;
}
