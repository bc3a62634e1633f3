/*
 * Passes key presses to EditorOwner.onHeightKey; typed and released keys keep KeyAdapter's empty
 * defaults.
 */
package app.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class EditorOwnerHeightKeyListener extends KeyAdapter {
	EditorOwnerHeightKeyListener(EditorOwner owner) {
		target = owner;
	}
	
	public void keyPressed(KeyEvent event) {
		target.onHeightKey(event);
	}

	private final EditorOwner	target;
}
