/*
 * Forwards window-closing events to MessageDialog.handleWindowClosing, which hides and disposes
 * the dialog.
 */
package com.jt.dialog;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class WindowCloseListener extends WindowAdapter {
	private final MessageDialog dialog;
	WindowCloseListener(MessageDialog d) {
    	
		dialog = d;
	}
    public void windowClosing(WindowEvent e) {
    	this.dialog.handleWindowClosing(e);
    }
}
