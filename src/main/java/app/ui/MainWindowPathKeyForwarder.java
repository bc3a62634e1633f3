package app.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class MainWindowPathKeyForwarder extends KeyAdapter {
	MainWindowPathKeyForwarder(ShapePropertiesPanel owner) {
		target = owner;
	}
	
	public void keyTyped(KeyEvent event) {
		target.onPathKeyTyped(event);
	}

	public void keyPressed(KeyEvent event) {
		target.onPathNavigationKey(event);
	}

	private final ShapePropertiesPanel	target;
}
