package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ImageChangeFileActionListener implements ActionListener {
	ImageChangeFileActionListener(EditorOwner owner) {
		target = owner;
	}
	
	public void actionPerformed(ActionEvent event) {
		target.onFileAction(event);
	}

	private final EditorOwner	target;
}
