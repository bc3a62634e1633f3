package app.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class DialogKeyPressedThird extends KeyAdapter {
	DialogKeyPressedThird(BoundsPanel owner) {
		target = owner;
	}
	
	public void keyPressed(KeyEvent event) {
		target.onWidthKeyPressed(event);
	}

	private final BoundsPanel	target;
}
