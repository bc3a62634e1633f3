/*
 * Forwards each window-closing event to the onWindowClosing method of its OptionsDialog; other
 * window events do nothing.
 */
package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class DialogCloseListener extends WindowAdapter {
	private final OptionsDialog dialog;

	DialogCloseListener(OptionsDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void windowClosing(WindowEvent e) {
		dialog.onWindowClosing(e);
	}
}
