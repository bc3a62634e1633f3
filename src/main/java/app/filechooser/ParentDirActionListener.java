package app.filechooser;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ParentDirActionListener implements ActionListener {
	private final FileChooserPanel panel;

	ParentDirActionListener(FileChooserPanel panel) {
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		panel.clearFiles(event);
	}
}
