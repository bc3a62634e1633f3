package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ReleaseAdapterA extends MouseAdapter {
	private final EditorPanel panel;

	ReleaseAdapterA(EditorPanel panel) {
		this.panel = panel;
	}

	@Override
	public void mouseReleased(MouseEvent evt) {
		panel.onCanvasMouseClick(evt);
	}
}
