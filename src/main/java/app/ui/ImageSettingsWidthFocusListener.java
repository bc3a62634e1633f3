/*
 * Relays each loss of focus to onWidthFocusLost of the ImageSettingsPanel passed to its
 * constructor.
 */
package app.ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class ImageSettingsWidthFocusListener extends FocusAdapter {
	ImageSettingsWidthFocusListener(ImageSettingsPanel owner) {
		target = owner;
	}
	
	public void focusLost(FocusEvent event) {
		target.onWidthFocusLost(event);
	}

	private final ImageSettingsPanel	target;
}
