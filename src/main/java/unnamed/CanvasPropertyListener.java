/*
 * Refreshes the thumbnail on any canvas property change.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Shows the canvas image on the thumbnail when the canvas changes.
 */
class CanvasPropertyListener implements PropertyChangeListener {
	private final ImageBrowserPanel panel;

	CanvasPropertyListener(ImageBrowserPanel panel) {
		this.panel = panel;
	}

	@Override
	public void propertyChange(PropertyChangeEvent e) {
		// The property name is not checked: every event filters the canvas's current image and
		// sets the result on the thumbnail.
		panel.thumbnail.setImage(ImageBrowserPanel.filterImageOf(panel, panel.canvas.getImage()));
	}
}
