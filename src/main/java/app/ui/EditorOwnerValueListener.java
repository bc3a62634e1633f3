/*
 * Passes item events, for selection and deselection alike, to EditorOwner.onValueChanged.
 */
package app.ui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class EditorOwnerValueListener implements ItemListener {
	EditorOwnerValueListener(EditorOwner owner) {
		target = owner;
	}
	
	public void itemStateChanged(ItemEvent event) {
		target.onValueChanged(event);
	}

	private final EditorOwner	target;
}
