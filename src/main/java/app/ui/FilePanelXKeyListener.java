/*
 * Relays every key press it hears to onFieldXKey of the FilePanel passed to its constructor.
 */
package app.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class FilePanelXKeyListener extends KeyAdapter {
	FilePanelXKeyListener(FilePanel owner) {
		target = owner;
	}
	
	public void keyPressed(KeyEvent event) {
		target.onFieldXKey(event);
	}

	private final FilePanel	target;
}
