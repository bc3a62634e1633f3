package app.ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class PathFieldFocusListener extends FocusAdapter {
	PathFieldFocusListener(EditorOwner owner) {
		target = owner;
	}
	
	public void focusLost(FocusEvent event) {
		target.onPathFocus(event);
	}

	private final EditorOwner	target;
}
