package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ImageChangeColorActionListener implements ActionListener {
	ImageChangeColorActionListener(EditorOwner owner) {
		target = owner;
	}
	
	public void actionPerformed(ActionEvent event) {
		target.onColorAction(event);
	}

	private final EditorOwner	target;
}
