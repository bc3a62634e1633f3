/*
 * Calls MainFrame.onViewPage2 with each action event it receives, and does nothing else.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FrameViewPage2Listener implements ActionListener {
	private final MainFrame frame;

	FrameViewPage2Listener(MainFrame frame) {
		this.frame = frame;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		frame.onViewPage2(e);
	}
}
