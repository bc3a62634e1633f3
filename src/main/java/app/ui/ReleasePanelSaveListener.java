/*
 * Relays each action event, such as a button click, to onSaveClicked of the ReleasePanel it holds.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ReleasePanelSaveListener implements ActionListener {
	ReleasePanelSaveListener(ReleasePanel owner) {
		target = owner;
	}
	
	public void actionPerformed(ActionEvent event) {
		target.onSaveClicked(event);
	}

	private final ReleasePanel	target;
}
