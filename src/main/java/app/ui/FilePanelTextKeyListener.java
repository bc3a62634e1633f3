/*
 * Relays typed characters to onTextKeyTyped and key presses to onTextNavKey of the FilePanel it
 * holds. One keystroke produces both events.
 */
package app.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class FilePanelTextKeyListener extends KeyAdapter {
	FilePanelTextKeyListener(FilePanel owner) {
		target = owner;
	}
	
	public void keyTyped(KeyEvent event) {
		target.onTextKeyTyped(event);
	}

	public void keyPressed(KeyEvent event) {
		target.onTextNavKey(event);
	}

	private final FilePanel	target;
}
