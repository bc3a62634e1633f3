package app.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SliderKeyPressedFourth extends KeyAdapter {
	SliderKeyPressedFourth(EditorOwner owner) {
		target = owner;
	}
	
	public void keyPressed(KeyEvent event) {
		target.onHeightKey(event);
	}

	private final EditorOwner	target;
}
