package app.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ShapePropertiesPanelYKeyListener extends KeyAdapter {
	ShapePropertiesPanelYKeyListener(ShapePropertiesPanel owner) {
		target = owner;
	}
	
	public void keyPressed(KeyEvent event) {
		target.onYKeyTyped(event);
	}

	private final ShapePropertiesPanel	target;
}
