/*
 * Passes each action event to FileListPanel.addSelectedFiles, so the handling lives in the panel;
 * the listener keeps no state.
 */
package app.filechooser;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FileListPanelAddActionListener implements ActionListener {
	private final FileListPanel panel;

	FileListPanelAddActionListener(FileListPanel panel) {
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		panel.addSelectedFiles(event);
	}
}
