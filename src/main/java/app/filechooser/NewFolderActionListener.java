package app.filechooser;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NewFolderActionListener implements ActionListener {
	private final FileChooserPanel panel;

	NewFolderActionListener(FileChooserPanel panel) {
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		panel.removeSelectedFiles(event);
	}
}
