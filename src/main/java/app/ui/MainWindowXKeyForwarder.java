package app.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class MainWindowXKeyForwarder extends KeyAdapter {
	MainWindowXKeyForwarder(ShapePropertiesPanel owner) {
		target = owner;
	}
	
	public void keyPressed(KeyEvent event) {
		target.onXKeyTyped(event);
	}

	private final ShapePropertiesPanel	target;
}
