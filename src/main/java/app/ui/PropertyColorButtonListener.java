package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PropertyColorButtonListener implements ActionListener {
	PropertyColorButtonListener(FilePanel owner) {
		target = owner;
	}
	
	public void actionPerformed(ActionEvent event) {
		target.onColorButton(event);
	}

	private final FilePanel	target;
}
