package app.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SliderKeyPressedThird extends KeyAdapter {
	SliderKeyPressedThird(EditorOwner owner) {
		target = owner;
	}
	
	public void keyPressed(KeyEvent event) {
		target.onWidthKey(event);
	}

	private final EditorOwner	target;
}
