/*
 * Forwards every action event from its registered component to PropertiesPanel.onBrowseAction,
 * passing the event unchanged.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PropertiesBrowseListener implements ActionListener {
	PropertiesBrowseListener(PropertiesPanel owner) {
		target = owner;
	}
	
	public void actionPerformed(ActionEvent event) {
		target.onBrowseAction(event);
	}

	private final PropertiesPanel	target;
}
