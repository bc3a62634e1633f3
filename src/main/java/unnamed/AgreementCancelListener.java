/*
 * Forwards every action event it receives to the onCancel method of the AgreementDialog given at
 * construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AgreementCancelListener implements ActionListener {
	private final AgreementDialog dialog;

	AgreementCancelListener(AgreementDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		dialog.onCancel(e);
	}
}
