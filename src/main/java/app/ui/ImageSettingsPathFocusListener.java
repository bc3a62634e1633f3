/*
 * Relays each loss of focus to onPathFocusLost of the ImageSettingsPanel passed to its
 * constructor.
 */
package app.ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class ImageSettingsPathFocusListener extends FocusAdapter {
	ImageSettingsPathFocusListener(ImageSettingsPanel owner) {
		target = owner;
	}
	
	public void focusLost(FocusEvent event) {
		target.onPathFocusLost(event);
	}

	private final ImageSettingsPanel	target;
}
