/*
 * Passes each action event to FileListPanel.removeSelectedFiles, so the handling lives in the
 * panel; the listener keeps no state of its own.
 */
package app.filechooser;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FileListPanelRemoveActionListener implements ActionListener {
	private final FileListPanel panel;

	FileListPanelRemoveActionListener(FileListPanel panel) {
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		panel.removeSelectedFiles(event);
	}
}
