/*
 * Passes item events to EditorOwner.onSelectionChanged, for both selection and deselection, so the
 * owner must check the state.
 */
package app.ui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class EditorOwnerSelectionListener implements ItemListener {
	EditorOwnerSelectionListener(EditorOwner owner) {
		target = owner;
	}
	
	public void itemStateChanged(ItemEvent event) {
		target.onSelectionChanged(event);
	}

	private final EditorOwner	target;
}
