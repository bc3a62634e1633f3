/*
 * Relays every key press it hears to onHeightKey of the ImageSettingsPanel passed to its
 * constructor.
 */
package app.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ImageSettingsHeightKeyListener extends KeyAdapter {
	ImageSettingsHeightKeyListener(ImageSettingsPanel owner) {
		target = owner;
	}
	
	public void keyPressed(KeyEvent event) {
		target.onHeightKey(event);
	}

	private final ImageSettingsPanel	target;
}
