package app.ui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ImageChangeEditorListener implements ItemListener {
	ImageChangeEditorListener(EditorOwner owner) {
		target = owner;
	}
	
	public void itemStateChanged(ItemEvent event) {
		target.onEditorChanged(event);
	}

	private final EditorOwner	target;
}
