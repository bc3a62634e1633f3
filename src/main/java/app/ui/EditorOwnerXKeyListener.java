/*
 * Relays every key press it hears to onXKey of the EditorOwner passed to its constructor.
 */
package app.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class EditorOwnerXKeyListener extends KeyAdapter {
	EditorOwnerXKeyListener(EditorOwner owner) {
		target = owner;
	}
	
	public void keyPressed(KeyEvent event) {
		target.onXKey(event);
	}

	private final EditorOwner	target;
}
