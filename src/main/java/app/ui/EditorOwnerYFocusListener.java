/*
 * Relays each loss of focus to onYFocus of the EditorOwner passed to its constructor.
 */
package app.ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class EditorOwnerYFocusListener extends FocusAdapter {
	EditorOwnerYFocusListener(EditorOwner owner) {
		target = owner;
	}
	
	public void focusLost(FocusEvent event) {
		target.onYFocus(event);
	}

	private final EditorOwner	target;
}
