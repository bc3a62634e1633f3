/*
 * Sends typed keys to EditorOwner.consumeKey and pressed keys to onTextNavKey; within one
 * keystroke, keyPressed arrives before keyTyped.
 */
package app.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class EditorOwnerTextKeyListener extends KeyAdapter {
	EditorOwnerTextKeyListener(EditorOwner owner) {
		target = owner;
	}
	
	public void keyTyped(KeyEvent event) {
		target.consumeKey(event);
	}

	public void keyPressed(KeyEvent event) {
		target.onTextNavKey(event);
	}

	private final EditorOwner	target;
}
