/*
 * Relays key presses to onPathKeyPressed and typed characters to ignoreKey of the FilePathPanel it
 * holds. Key releases are not handled.
 */
package app.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class FilePathKeyListener extends KeyAdapter {
	FilePathKeyListener(FilePathPanel owner) {
		target = owner;
	}
	
	public void keyPressed(KeyEvent event) {
		target.onPathKeyPressed(event);
	}

	public void keyTyped(KeyEvent event) {
		target.ignoreKey(event);
	}

	private final FilePathPanel	target;
}
