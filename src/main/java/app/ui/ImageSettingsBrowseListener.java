/*
 * Forwards every action event from its registered component to ImageSettingsPanel.onBrowse,
 * passing the event unchanged.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ImageSettingsBrowseListener implements ActionListener {
	ImageSettingsBrowseListener(ImageSettingsPanel owner) {
		target = owner;
	}
	
	public void actionPerformed(ActionEvent event) {
		target.onBrowse(event);
	}

	private final ImageSettingsPanel	target;
}
