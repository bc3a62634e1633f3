/*
 * Forwards every action event from its registered component to ItemEditorPanel.onFileBrowse,
 * passing the event unchanged.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ItemEditorFileBrowseListener implements ActionListener {
	ItemEditorFileBrowseListener(ItemEditorPanel owner) {
		target = owner;
	}
	
	public void actionPerformed(ActionEvent event) {
		target.onFileBrowse(event);
	}

	private final ItemEditorPanel	target;
}
