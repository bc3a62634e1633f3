/*
 * Passes focus loss to EditorOwner.onHeightFocus; focus gain keeps FocusAdapter's empty default.
 */
package app.ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class EditorOwnerHeightFocusListener extends FocusAdapter {
	EditorOwnerHeightFocusListener(EditorOwner owner) {
		target = owner;
	}
	
	public void focusLost(FocusEvent event) {
		target.onHeightFocus(event);
	}

	private final EditorOwner	target;
}
