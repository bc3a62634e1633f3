/*
 * Calls MainFrame.onOpen with each action event it receives, and does nothing else.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FrameOpenListener implements ActionListener {
	private final MainFrame frame;

	FrameOpenListener(MainFrame frame) {
		this.frame = frame;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		frame.onOpen(e);
	}
}
