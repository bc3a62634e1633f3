/*
 * Passes each action event to FileListPanel.checkSelectedFile, so the handling lives in the panel;
 * the listener keeps no state.
 */
package app.filechooser;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FileListPanelCheckActionListener implements ActionListener {
	private final FileListPanel panel;

	FileListPanelCheckActionListener(FileListPanel panel) {
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		panel.checkSelectedFile(event);
	}
}
