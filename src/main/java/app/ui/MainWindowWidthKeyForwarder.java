package app.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class MainWindowWidthKeyForwarder extends KeyAdapter {
	MainWindowWidthKeyForwarder(ShapePropertiesPanel owner) {
		target = owner;
	}
	
	public void keyPressed(KeyEvent event) {
		target.onWidthKeyTyped(event);
	}

	private final ShapePropertiesPanel	target;
}
