/*
 * Forwards every action event it receives to the openLink method of the RegistrationDialog given
 * at construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FormSubmitListener implements ActionListener {
	private final RegistrationDialog dialog;

	FormSubmitListener(RegistrationDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		dialog.openLink(e);
	}
}
