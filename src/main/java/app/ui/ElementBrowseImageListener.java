/*
 * Forwards each action event from its registered component to
 * ElementPropertiesPanel.imageButton_actionPerformed, passing the event through unchanged.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ElementBrowseImageListener implements ActionListener {
	ElementBrowseImageListener(ElementPropertiesPanel owner) {
		target = owner;
	}
	
	public void actionPerformed(ActionEvent event) {
		target.imageButton_actionPerformed(event);
	}

	private final ElementPropertiesPanel	target;
}
