/*
 * Passes focus loss to EditorOwner.onWidthFocus; focus gain keeps FocusAdapter's empty default.
 */
package app.ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class EditorOwnerWidthFocusListener extends FocusAdapter {
	EditorOwnerWidthFocusListener(EditorOwner owner) {
		target = owner;
	}
	
	public void focusLost(FocusEvent event) {
		target.onWidthFocus(event);
	}

	private final EditorOwner	target;
}
