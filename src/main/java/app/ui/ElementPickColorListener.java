/*
 * Forwards each action event from its registered component to
 * ElementPropertiesPanel.colorButton_actionPerformed, passing the event through unchanged.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ElementPickColorListener implements ActionListener {
	ElementPickColorListener(ElementPropertiesPanel owner) {
		target = owner;
	}
	
	public void actionPerformed(ActionEvent event) {
		target.colorButton_actionPerformed(event);
	}

	private final ElementPropertiesPanel	target;
}
