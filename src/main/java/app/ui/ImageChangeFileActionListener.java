package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ImageChangeFileActionListener implements ActionListener {
	ImageChangeFileActionListener(ImageChangeListener owner) {
		target = owner;
	}
	
	public void actionPerformed(ActionEvent event) {
		target.onFileAction(event);
	}

	private final ImageChangeListener	target;
}
