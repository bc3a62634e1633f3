/*
 * Passes focus loss to EditorOwner.onPathFocus; focus gain keeps FocusAdapter's empty default.
 */
package app.ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class EditorOwnerPathFocusListener extends FocusAdapter {
	EditorOwnerPathFocusListener(EditorOwner owner) {
		target = owner;
	}
	
	public void focusLost(FocusEvent event) {
		target.onPathFocus(event);
	}

	private final EditorOwner	target;
}
