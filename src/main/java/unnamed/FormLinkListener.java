/*
 * Forwards every action event it receives to the submitForm method of the RegistrationDialog given
 * at construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FormLinkListener implements ActionListener {
	private final RegistrationDialog dialog;

	FormLinkListener(RegistrationDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		dialog.submitForm(e);
	}
}
