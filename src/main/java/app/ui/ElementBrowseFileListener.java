/*
 * Forwards each action event from its registered component to
 * ElementPropertiesPanel.fileButton_actionPerformed, passing the event through unchanged.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ElementBrowseFileListener implements ActionListener {
	ElementBrowseFileListener(ElementPropertiesPanel owner) {
		target = owner;
	}
	
	public void actionPerformed(ActionEvent event) {
		target.fileButton_actionPerformed(event);
	}

	private final ElementPropertiesPanel	target;
}
