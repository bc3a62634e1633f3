/*
 * Relays every key press it hears to onWidthKey of the FilePanel passed to its constructor.
 */
package app.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class FilePanelWidthKeyListener extends KeyAdapter {
	FilePanelWidthKeyListener(FilePanel owner) {
		target = owner;
	}
	
	public void keyPressed(KeyEvent event) {
		target.onWidthKey(event);
	}

	private final FilePanel	target;
}
