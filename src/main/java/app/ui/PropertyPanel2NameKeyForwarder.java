package app.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PropertyPanel2NameKeyForwarder extends KeyAdapter {
	PropertyPanel2NameKeyForwarder(PropertyPanel2 owner) {
		target = owner;
	}
	
	public void keyTyped(KeyEvent event) {
		target.nameField_keyTyped(event);
	}

	public void keyPressed(KeyEvent event) {
		target.nameField_keyPressed(event);
	}

	private final PropertyPanel2	target;
}
