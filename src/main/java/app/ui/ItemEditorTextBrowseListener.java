/*
 * Forwards every action event from its registered component to ItemEditorPanel.onTextBrowse,
 * passing the event unchanged.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ItemEditorTextBrowseListener implements ActionListener {
	ItemEditorTextBrowseListener(ItemEditorPanel owner) {
		target = owner;
	}
	
	public void actionPerformed(ActionEvent event) {
		target.onTextBrowse(event);
	}

	private final ItemEditorPanel	target;
}
