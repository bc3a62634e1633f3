/*
 * Passes each action event to EditorOwner.onColorAction, so the handling lives in the owner; no
 * state of its own.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EditorOwnerColorButtonListener implements ActionListener {
	EditorOwnerColorButtonListener(EditorOwner owner) {
		target = owner;
	}
	
	public void actionPerformed(ActionEvent event) {
		target.onColorAction(event);
	}

	private final EditorOwner	target;
}
