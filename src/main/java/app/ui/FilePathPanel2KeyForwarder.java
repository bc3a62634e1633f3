package app.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class FilePathPanel2KeyForwarder extends KeyAdapter {
	FilePathPanel2KeyForwarder(FilePathPanel2 owner) {
		target = owner;
	}
	
	public void keyPressed(KeyEvent event) {
		target.handleKeyNavigation(event);
	}

	public void keyTyped(KeyEvent event) {
		target.consumeKey(event);
	}

	private final FilePathPanel2	target;
}
