package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PropertyFileButtonListener implements ActionListener {
	PropertyFileButtonListener(PropertyPanel owner) {
		target = owner;
	}
	
	public void actionPerformed(ActionEvent event) {
		target.onFileButton(event);
	}

	private final PropertyPanel	target;
}
