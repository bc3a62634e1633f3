/*
 * Mouse listener that hands every click, whatever its click count, to FileListPanel.onDoubleClick.
 */
package app.filechooser;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ClickForwarder extends MouseAdapter {
	private final FileListPanel panel;

	ClickForwarder(FileListPanel panel) {
		this.panel = panel;
	}

	@Override
	public void mouseClicked(MouseEvent event) {
		panel.onDoubleClick(event);
	}
}
