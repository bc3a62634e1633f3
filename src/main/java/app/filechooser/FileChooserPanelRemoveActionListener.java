/*
 * Passes each action event to FileChooserPanel.removeSelectedFiles, so the handling lives in the
 * panel; the listener keeps no state.
 */
package app.filechooser;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FileChooserPanelRemoveActionListener implements ActionListener {
	private final FileChooserPanel panel;

	FileChooserPanelRemoveActionListener(FileChooserPanel panel) {
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		panel.removeSelectedFiles(event);
	}
}
