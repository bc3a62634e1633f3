package app.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class DialogKeyPressedFourth extends KeyAdapter {
	DialogKeyPressedFourth(BoundsPanel owner) {
		target = owner;
	}
	
	public void keyPressed(KeyEvent event) {
		target.onHeightKeyPressed(event);
	}

	private final BoundsPanel	target;
}
