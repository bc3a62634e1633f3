/*
 * Passes each action event to FileChooserPanel.addFolderFiles, so the handling lives in the panel;
 * the listener keeps no state.
 */
package app.filechooser;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FileChooserPanelAddFolderActionListener implements ActionListener {
	private final FileChooserPanel panel;

	FileChooserPanelAddFolderActionListener(FileChooserPanel panel) {
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		panel.addFolderFiles(event);
	}
}
