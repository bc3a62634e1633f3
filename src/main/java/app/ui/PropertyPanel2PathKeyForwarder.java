package app.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PropertyPanel2PathKeyForwarder extends KeyAdapter {
	PropertyPanel2PathKeyForwarder(PropertyPanel2 owner) {
		target = owner;
	}
	
	public void keyTyped(KeyEvent event) {
		target.consumePathKey(event);
	}

	public void keyPressed(KeyEvent event) {
		target.navigatePathKey(event);
	}

	private final PropertyPanel2	target;
}
