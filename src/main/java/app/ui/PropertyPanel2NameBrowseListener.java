/*
 * Forwards every action event from its registered component to
 * PropertyPanel2.nameBrowseButton_actionPerformed, passing the event through unchanged.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PropertyPanel2NameBrowseListener implements ActionListener {
	PropertyPanel2NameBrowseListener(PropertyPanel2 owner) {
		target = owner;
	}
	
	public void actionPerformed(ActionEvent event) {
		target.nameBrowseButton_actionPerformed(event);
	}

	private final PropertyPanel2	target;
}
