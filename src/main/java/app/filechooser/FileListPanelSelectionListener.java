/*
 * Passes every list selection event to FileListPanel.onListSelectionChanged, including events sent
 * while the selection is still adjusting.
 */
package app.filechooser;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class FileListPanelSelectionListener implements ListSelectionListener {
	private final FileListPanel panel;

	FileListPanelSelectionListener(FileListPanel panel) {
		this.panel = panel;
	}

	@Override
	public void valueChanged(ListSelectionEvent event) {
		panel.onListSelectionChanged(event);
	}
}
