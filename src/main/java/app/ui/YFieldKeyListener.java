package app.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class YFieldKeyListener extends KeyAdapter {
	YFieldKeyListener(ElementPropertiesPanel owner) {
		target = owner;
	}
	
	public void keyPressed(KeyEvent event) {
		target.yField_keyPressed(event);
	}

	private final ElementPropertiesPanel	target;
}
