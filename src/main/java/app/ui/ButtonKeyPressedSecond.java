package app.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ButtonKeyPressedSecond extends KeyAdapter {
	ButtonKeyPressedSecond(SizePanel owner) {
		target = owner;
	}
	
	public void keyPressed(KeyEvent event) {
		target.onHeightKey(event);
	}

	private final SizePanel	target;
}
