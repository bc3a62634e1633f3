/*
 * Forwards every action event it receives to the closeDialog method of the InfoDialog given at
 * construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogOkListener implements ActionListener {
	private final InfoDialog dialog;

	DialogOkListener(InfoDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		dialog.closeDialog(e);
	}
}
