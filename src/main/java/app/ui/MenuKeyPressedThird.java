package app.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class MenuKeyPressedThird extends KeyAdapter {
	MenuKeyPressedThird(FilePanel owner) {
		target = owner;
	}
	
	public void keyPressed(KeyEvent event) {
		target.onWidthKey(event);
	}

	private final FilePanel	target;
}
