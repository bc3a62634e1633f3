package app.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class MenuKeyPressedFourth extends KeyAdapter {
	MenuKeyPressedFourth(FilePanel owner) {
		target = owner;
	}
	
	public void keyPressed(KeyEvent event) {
		target.onHeightKey(event);
	}

	private final FilePanel	target;
}
