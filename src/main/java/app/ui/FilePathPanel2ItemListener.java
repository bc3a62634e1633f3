package app.ui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class FilePathPanel2ItemListener implements ItemListener {
	FilePathPanel2ItemListener(FilePathPanel2 owner) {
		target = owner;
	}
	
	public void itemStateChanged(ItemEvent event) {
		target.onItemChanged(event);
	}

	private final FilePathPanel2	target;
}
