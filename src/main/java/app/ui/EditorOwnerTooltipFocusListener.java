/*
 * Passes focus loss to EditorOwner.onTooltipFocus; focus gain keeps FocusAdapter's empty default.
 */
package app.ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class EditorOwnerTooltipFocusListener extends FocusAdapter {
	EditorOwnerTooltipFocusListener(EditorOwner owner) {
		target = owner;
	}
	
	public void focusLost(FocusEvent event) {
		target.onTooltipFocus(event);
	}

	private final EditorOwner	target;
}
