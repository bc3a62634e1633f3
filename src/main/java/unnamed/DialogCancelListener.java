/*
 * Forwards every action event it receives to the closeDialog method of the RegistrationDialog
 * given at construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogCancelListener implements ActionListener {
	private final RegistrationDialog dialog;

	DialogCancelListener(RegistrationDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		dialog.closeDialog(e);
	}
}
