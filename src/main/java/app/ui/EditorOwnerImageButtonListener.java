/*
 * Passes each action event to EditorOwner.onImageAction, so the handling lives in the owner; no
 * state of its own.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EditorOwnerImageButtonListener implements ActionListener {
	EditorOwnerImageButtonListener(EditorOwner owner) {
		target = owner;
	}
	
	public void actionPerformed(ActionEvent event) {
		target.onImageAction(event);
	}

	private final EditorOwner	target;
}
