/*
 * Relays each loss of focus to onXFocus of the EditorOwner passed to its constructor.
 */
package app.ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class EditorOwnerXFocusListener extends FocusAdapter {
	EditorOwnerXFocusListener(EditorOwner owner) {
		target = owner;
	}
	
	public void focusLost(FocusEvent event) {
		target.onXFocus(event);
	}

	private final EditorOwner	target;
}
