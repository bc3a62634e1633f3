/*
 * Forwards the dialog button's action events to MessageDialog.handleButtonAction, which turns them
 * into a window-closing event.
 */
package com.jt.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CloseButtonListener implements ActionListener {
	private final MessageDialog dialog;
	CloseButtonListener(MessageDialog dialog) {
		this.dialog = dialog;
	}
	public void actionPerformed(ActionEvent e) {
		this.dialog.handleButtonAction(e);
	}
    
}
