package app.filechooser;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class DirectorySelectionListener implements ListSelectionListener {
	private final FileListPanel panel;

	DirectorySelectionListener(FileListPanel panel) {
		this.panel = panel;
	}

	@Override
	public void valueChanged(ListSelectionEvent event) {
		panel.onListSelectionChanged(event);
	}
}
