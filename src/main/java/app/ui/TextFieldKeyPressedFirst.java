package app.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class TextFieldKeyPressedFirst extends KeyAdapter {
	TextFieldKeyPressedFirst(ImageSettingsPanel owner) {
		target = owner;
	}
	
	public void keyPressed(KeyEvent event) {
		target.onWidthKey(event);
	}

	private final ImageSettingsPanel	target;
}
