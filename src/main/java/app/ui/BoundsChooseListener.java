/*
 * Forwards every action event from the component it is registered on to
 * BoundsPanel.onChooseClicked, unchanged.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BoundsChooseListener implements ActionListener {
	BoundsChooseListener(BoundsPanel owner) {
		target = owner;
	}
	
	public void actionPerformed(ActionEvent event) {
		target.onChooseClicked(event);
	}

	private final BoundsPanel	target;
}
