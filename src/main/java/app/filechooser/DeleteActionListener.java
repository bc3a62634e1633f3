package app.filechooser;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DeleteActionListener implements ActionListener {
	private final FileListPanel panel;

	DeleteActionListener(FileListPanel panel) {
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		panel.clearAll(event);
	}
}
