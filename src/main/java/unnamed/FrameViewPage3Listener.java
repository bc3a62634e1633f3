/*
 * Calls MainFrame.onViewPage3 with each action event it receives, and does nothing else.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FrameViewPage3Listener implements ActionListener {
	private final MainFrame frame;

	FrameViewPage3Listener(MainFrame frame) {
		this.frame = frame;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		frame.onViewPage3(e);
	}
}
