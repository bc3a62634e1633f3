/*
 * Calls MainFrame.onWebsite with each action event it receives, and does nothing else.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FrameWebsiteListener implements ActionListener {
	private final MainFrame frame;

	FrameWebsiteListener(MainFrame frame) {
		this.frame = frame;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		frame.onWebsite(e);
	}
}
