/*
 * Calls MainFrame.onHelp with each action event it receives, and does nothing else.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FrameHelpListener implements ActionListener {
	private final MainFrame frame;

	FrameHelpListener(MainFrame frame) {
		this.frame = frame;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		frame.onHelp(e);
	}
}
