package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PropertyEditOpenListener implements ActionListener {
	PropertyEditOpenListener(ReleasePanel owner) {
		target = owner;
	}
	
	public void actionPerformed(ActionEvent event) {
		target.onOpenClicked(event);
	}

	private final ReleasePanel	target;
}
