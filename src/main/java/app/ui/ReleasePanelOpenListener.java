/*
 * Relays each action event, such as a button click, to onOpenClicked of the ReleasePanel it holds.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ReleasePanelOpenListener implements ActionListener {
	ReleasePanelOpenListener(ReleasePanel owner) {
		target = owner;
	}
	
	public void actionPerformed(ActionEvent event) {
		target.onOpenClicked(event);
	}

	private final ReleasePanel	target;
}
