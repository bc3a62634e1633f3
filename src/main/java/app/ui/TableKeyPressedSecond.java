package app.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class TableKeyPressedSecond extends KeyAdapter {
	TableKeyPressedSecond(ReleasePanel owner) {
		target = owner;
	}
	
	public void keyPressed(KeyEvent event) {
		target.onYKeyPressed(event);
	}

	private final ReleasePanel	target;
}
