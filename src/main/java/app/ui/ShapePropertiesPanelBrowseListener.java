/*
 * Relays each action event, such as a button click, to onBrowse of the ShapePropertiesPanel passed
 * to its constructor.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ShapePropertiesPanelBrowseListener implements ActionListener {
	ShapePropertiesPanelBrowseListener(ShapePropertiesPanel owner) {
		target = owner;
	}
	
	public void actionPerformed(ActionEvent event) {
		target.onBrowse(event);
	}

	private final ShapePropertiesPanel	target;
}
