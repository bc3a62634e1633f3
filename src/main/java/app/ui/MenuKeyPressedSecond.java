package app.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class MenuKeyPressedSecond extends KeyAdapter {
	MenuKeyPressedSecond(FilePanel owner) {
		target = owner;
	}
	
	public void keyPressed(KeyEvent event) {
		target.onFieldYKey(event);
	}

	private final FilePanel	target;
}
