package app.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class TreeKeyHandler extends KeyAdapter {
	TreeKeyHandler(PropertiesPanel owner) {
		target = owner;
	}
	
	public void keyTyped(KeyEvent event) {
		target.onNameKey(event);
	}

	public void keyPressed(KeyEvent event) {
		target.onNameNavigate(event);
	}

	private final PropertiesPanel	target;
}
