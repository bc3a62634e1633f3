package app.ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class ImageChangeXFocusLostListener extends FocusAdapter {
	ImageChangeXFocusLostListener(EditorOwner owner) {
		target = owner;
	}
	
	public void focusLost(FocusEvent event) {
		target.onXFocus(event);
	}

	private final EditorOwner	target;
}
