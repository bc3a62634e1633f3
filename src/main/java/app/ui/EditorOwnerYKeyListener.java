/*
 * Relays every key press it hears to onYKey of the EditorOwner passed to its constructor.
 */
package app.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class EditorOwnerYKeyListener extends KeyAdapter {
	EditorOwnerYKeyListener(EditorOwner owner) {
		target = owner;
	}
	
	public void keyPressed(KeyEvent event) {
		target.onYKey(event);
	}

	private final EditorOwner	target;
}
