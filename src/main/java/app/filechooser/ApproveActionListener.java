package app.filechooser;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ApproveActionListener implements ActionListener {
	private final FileChooserPanel panel;

	ApproveActionListener(FileChooserPanel panel) {
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		panel.browseFile(event);
	}
}
