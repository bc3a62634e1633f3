/*
 * Relays each action event, such as a button click, to onFileButton of the FilePanel it holds.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FilePanelFileButtonListener implements ActionListener {
	FilePanelFileButtonListener(FilePanel owner) {
		target = owner;
	}
	
	public void actionPerformed(ActionEvent event) {
		target.onFileButton(event);
	}

	private final FilePanel	target;
}
