/*
 * Passes each action event to FileChooserPanel.addSelectedFiles, so the handling lives in the
 * panel; the listener keeps no state.
 */
package app.filechooser;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FileChooserPanelAddActionListener implements ActionListener {
	private final FileChooserPanel panel;

	FileChooserPanelAddActionListener(FileChooserPanel panel) {
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		panel.addSelectedFiles(event);
	}
}
