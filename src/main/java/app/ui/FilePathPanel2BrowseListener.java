package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FilePathPanel2BrowseListener implements ActionListener {
	FilePathPanel2BrowseListener(FilePathPanel owner) {
		target = owner;
	}
	
	public void actionPerformed(ActionEvent event) {
		target.onBrowse(event);
	}

	private final FilePathPanel	target;
}
