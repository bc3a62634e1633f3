/*
 * Relays every key press it hears to onHeightKey of the FilePanel passed to its constructor.
 */
package app.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class FilePanelHeightKeyListener extends KeyAdapter {
	FilePanelHeightKeyListener(FilePanel owner) {
		target = owner;
	}
	
	public void keyPressed(KeyEvent event) {
		target.onHeightKey(event);
	}

	private final FilePanel	target;
}
