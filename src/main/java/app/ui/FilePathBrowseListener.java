/*
 * Forwards every action event from its registered component to FilePathPanel.onBrowse, passing it
 * unchanged.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FilePathBrowseListener implements ActionListener {
	FilePathBrowseListener(FilePathPanel owner) {
		target = owner;
	}
	
	public void actionPerformed(ActionEvent event) {
		target.onBrowse(event);
	}

	private final FilePathPanel	target;
}
