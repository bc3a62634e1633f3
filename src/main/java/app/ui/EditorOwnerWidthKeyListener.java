/*
 * Relays every key press it hears to onWidthKey of the EditorOwner passed to its constructor.
 */
package app.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class EditorOwnerWidthKeyListener extends KeyAdapter {
	EditorOwnerWidthKeyListener(EditorOwner owner) {
		target = owner;
	}
	
	public void keyPressed(KeyEvent event) {
		target.onWidthKey(event);
	}

	private final EditorOwner	target;
}
