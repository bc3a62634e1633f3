/*
 * List selection listener that passes each event unchanged to
 * FileChooserPanel.onListSelectionChanged, so the panel holds all the handling logic.
 */
package app.filechooser;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class FileSelectionListener implements ListSelectionListener {
	private final FileChooserPanel panel;

	FileSelectionListener(FileChooserPanel panel) {
		this.panel = panel;
	}

	@Override
	public void valueChanged(ListSelectionEvent event) {
		panel.onListSelectionChanged(event);
	}
}
