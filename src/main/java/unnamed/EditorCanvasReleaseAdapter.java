/*
 * Hands each mouse release on the page canvas to EditorPanel.onCanvasRelease; clicks and presses
 * are ignored.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class EditorCanvasReleaseAdapter extends MouseAdapter {
	private final EditorPanel panel;

	EditorCanvasReleaseAdapter(EditorPanel panel) {
		this.panel = panel;
	}

	@Override
	public void mouseReleased(MouseEvent evt) {
		panel.onCanvasRelease(evt);
	}
}
