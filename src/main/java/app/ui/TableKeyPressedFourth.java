package app.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class TableKeyPressedFourth extends KeyAdapter {
	TableKeyPressedFourth(ReleasePanel owner) {
		target = owner;
	}
	
	public void keyPressed(KeyEvent event) {
		target.onHeightKeyPressed(event);
	}

	private final ReleasePanel	target;
}
