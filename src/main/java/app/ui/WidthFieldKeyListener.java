package app.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class WidthFieldKeyListener extends KeyAdapter {
	WidthFieldKeyListener(ElementPropertiesPanel owner) {
		target = owner;
	}
	
	public void keyPressed(KeyEvent event) {
		target.widthField_keyPressed(event);
	}

	private final ElementPropertiesPanel	target;
}
