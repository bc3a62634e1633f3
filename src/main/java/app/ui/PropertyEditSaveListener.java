package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PropertyEditSaveListener implements ActionListener {
	PropertyEditSaveListener(ReleasePanel owner) {
		target = owner;
	}
	
	public void actionPerformed(ActionEvent event) {
		target.onSaveClicked(event);
	}

	private final ReleasePanel	target;
}
