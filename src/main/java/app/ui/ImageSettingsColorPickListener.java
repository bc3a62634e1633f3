/*
 * Forwards every action event from its registered component to ImageSettingsPanel.onColorPick,
 * passing the event through unchanged.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ImageSettingsColorPickListener implements ActionListener {
	ImageSettingsColorPickListener(ImageSettingsPanel owner) {
		target = owner;
	}
	
	public void actionPerformed(ActionEvent event) {
		target.onColorPick(event);
	}

	private final ImageSettingsPanel	target;
}
