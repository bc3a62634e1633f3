package app.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class XFieldKeyListener extends KeyAdapter {
	XFieldKeyListener(ElementPropertiesPanel owner) {
		target = owner;
	}
	
	public void keyPressed(KeyEvent event) {
		target.xField_keyPressed(event);
	}

	private final ElementPropertiesPanel	target;
}
