package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class EditorPressAdapterF extends MouseAdapter {
	private final ImageViewPanel panel;

	EditorPressAdapterF(ImageViewPanel panel) {
		this.panel = panel;
	}

	@Override
	public void mousePressed(MouseEvent e) {
		panel.fileModel.setLabel("", null);
	}
}
