/*
 * Forwards every action event from its registered component to ItemEditorPanel.onColorAction,
 * passing the event unchanged.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ItemEditorColorListener implements ActionListener {
	ItemEditorColorListener(ItemEditorPanel owner) {
		target = owner;
	}
	
	public void actionPerformed(ActionEvent event) {
		target.onColorAction(event);
	}

	private final ItemEditorPanel	target;
}
