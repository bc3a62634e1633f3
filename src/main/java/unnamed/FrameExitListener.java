/*
 * Calls MainFrame.onExit with each action event it receives, and does nothing else.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FrameExitListener implements ActionListener {
	private final MainFrame frame;

	FrameExitListener(MainFrame frame) {
		this.frame = frame;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		frame.onExit(e);
	}
}
