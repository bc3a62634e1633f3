package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class EditorPressAdapterE extends MouseAdapter {
	private final ImageViewPanel panel;

	EditorPressAdapterE(ImageViewPanel panel) {
		this.panel = panel;
	}

	@Override
	public void mousePressed(MouseEvent e) {
		panel.fileModel.setLabel("", null);
	}
}
