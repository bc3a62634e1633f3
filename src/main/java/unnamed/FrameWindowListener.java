/*
 * Sends only windowClosing to MainFrame.onWindowClosing; other window events use WindowAdapter's
 * empty defaults.
 */
package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class FrameWindowListener extends WindowAdapter {
	private final MainFrame frame;

	FrameWindowListener(MainFrame frame) {
		this.frame = frame;
	}

	@Override
	public void windowClosing(WindowEvent e) {
		frame.onWindowClosing(e);
	}
}
