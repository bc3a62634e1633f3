package app.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PropertyPanel2WidthKeyForwarder extends KeyAdapter {
	PropertyPanel2WidthKeyForwarder(PropertyPanel2 owner) {
		target = owner;
	}
	
	public void keyPressed(KeyEvent event) {
		target.widthField_keyPressed(event);
	}

	private final PropertyPanel2	target;
}
