package app.ui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class FilePathPanel2ItemListener implements ItemListener {
	FilePathPanel2ItemListener(FilePathPanel owner) {
		target = owner;
	}
	
	public void itemStateChanged(ItemEvent event) {
		target.onChoiceChanged(event);
	}

	private final FilePathPanel	target;
}
