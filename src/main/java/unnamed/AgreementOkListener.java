/*
 * Forwards every action event it receives to the onOk method of the AgreementDialog given at
 * construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AgreementOkListener implements ActionListener {
	private final AgreementDialog dialog;

	AgreementOkListener(AgreementDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		dialog.onOk(e);
	}
}
