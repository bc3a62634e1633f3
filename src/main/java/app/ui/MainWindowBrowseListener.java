package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainWindowBrowseListener implements ActionListener {
	MainWindowBrowseListener(ShapePropertiesPanel owner) {
		target = owner;
	}
	
	public void actionPerformed(ActionEvent event) {
		target.onBrowse(event);
	}

	private final ShapePropertiesPanel	target;
}
