/*
 * Relays each loss of focus to onHeightFocusLost of the ImageSettingsPanel passed to its
 * constructor.
 */
package app.ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class ImageSettingsHeightFocusListener extends FocusAdapter {
	ImageSettingsHeightFocusListener(ImageSettingsPanel owner) {
		target = owner;
	}
	
	public void focusLost(FocusEvent event) {
		target.onHeightFocusLost(event);
	}

	private final ImageSettingsPanel	target;
}
