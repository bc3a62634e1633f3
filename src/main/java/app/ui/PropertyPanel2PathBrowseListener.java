/*
 * Forwards every action event from its registered component to
 * PropertyPanel2.pathBrowseButton_actionPerformed, passing the event through unchanged.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PropertyPanel2PathBrowseListener implements ActionListener {
	PropertyPanel2PathBrowseListener(PropertyPanel2 owner) {
		target = owner;
	}
	
	public void actionPerformed(ActionEvent event) {
		target.pathBrowseButton_actionPerformed(event);
	}

	private final PropertyPanel2	target;
}
