/*
 * Passes each action event to FileChooserPanel.clearPath, so the handling lives in the panel; the
 * listener keeps no state of its own.
 */
package app.filechooser;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FileChooserPanelClearPathActionListener implements ActionListener {
	private final FileChooserPanel panel;

	FileChooserPanelClearPathActionListener(FileChooserPanel panel) {
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		panel.clearPath(event);
	}
}
