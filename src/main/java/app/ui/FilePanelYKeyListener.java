/*
 * Relays every key press it hears to onFieldYKey of the FilePanel passed to its constructor.
 */
package app.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class FilePanelYKeyListener extends KeyAdapter {
	FilePanelYKeyListener(FilePanel owner) {
		target = owner;
	}
	
	public void keyPressed(KeyEvent event) {
		target.onFieldYKey(event);
	}

	private final FilePanel	target;
}
