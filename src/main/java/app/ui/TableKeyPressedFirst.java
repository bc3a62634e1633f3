package app.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class TableKeyPressedFirst extends KeyAdapter {
	TableKeyPressedFirst(ReleasePanel owner) {
		target = owner;
	}
	
	public void keyPressed(KeyEvent event) {
		target.onXKeyPressed(event);
	}

	private final ReleasePanel	target;
}
