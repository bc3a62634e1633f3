/*
 * Forwards every item selection or deselection event to FilePathPanel.onChoiceChanged without
 * filtering by state.
 */
package app.ui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class FilePathChoiceListener implements ItemListener {
	FilePathChoiceListener(FilePathPanel owner) {
		target = owner;
	}
	
	public void itemStateChanged(ItemEvent event) {
		target.onChoiceChanged(event);
	}

	private final FilePathPanel	target;
}
