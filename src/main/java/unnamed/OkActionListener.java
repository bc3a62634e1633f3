/*
 * Forwards every action event it receives to the onOk method of the OptionsDialog given at
 * construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OkActionListener implements ActionListener {
	private final OptionsDialog dialog;

	OkActionListener(OptionsDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		dialog.onOk(e);
	}
}
