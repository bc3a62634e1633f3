/*
 * Relays each action event, such as a button click, to onColorButton of the FilePanel it holds.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FilePanelColorButtonListener implements ActionListener {
	FilePanelColorButtonListener(FilePanel owner) {
		target = owner;
	}
	
	public void actionPerformed(ActionEvent event) {
		target.onColorButton(event);
	}

	private final FilePanel	target;
}
