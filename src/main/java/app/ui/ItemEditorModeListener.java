/*
 * Forwards every item selection or deselection event to ItemEditorPanel.onModeChanged without
 * filtering by state.
 */
package app.ui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ItemEditorModeListener implements ItemListener {
	ItemEditorModeListener(ItemEditorPanel owner) {
		target = owner;
	}
	
	public void itemStateChanged(ItemEvent event) {
		target.onModeChanged(event);
	}

	private final ItemEditorPanel	target;
}
