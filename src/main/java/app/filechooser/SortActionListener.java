package app.filechooser;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SortActionListener implements ActionListener {
	private final FileListPanel panel;

	SortActionListener(FileListPanel panel) {
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		panel.checkSelectedFile(event);
	}
}
