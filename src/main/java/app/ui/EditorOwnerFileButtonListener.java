/*
 * Passes each action event to EditorOwner.onFileAction, so the handling lives in the owner; no
 * state of its own.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EditorOwnerFileButtonListener implements ActionListener {
	EditorOwnerFileButtonListener(EditorOwner owner) {
		target = owner;
	}
	
	public void actionPerformed(ActionEvent event) {
		target.onFileAction(event);
	}

	private final EditorOwner	target;
}
