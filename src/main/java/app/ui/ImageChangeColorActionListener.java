package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ImageChangeColorActionListener implements ActionListener {
	ImageChangeColorActionListener(ImageChangeListener owner) {
		target = owner;
	}
	
	public void actionPerformed(ActionEvent event) {
		target.onColorAction(event);
	}

	private final ImageChangeListener	target;
}
