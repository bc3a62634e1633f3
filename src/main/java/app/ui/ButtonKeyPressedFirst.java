package app.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ButtonKeyPressedFirst extends KeyAdapter {
	ButtonKeyPressedFirst(SizePanel owner) {
		target = owner;
	}
	
	public void keyPressed(KeyEvent event) {
		target.onWidthKey(event);
	}

	private final SizePanel	target;
}
