/*
 * Calls MainFrame.onViewPage5 with each action event it receives, and does nothing else.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FrameViewPage5Listener implements ActionListener {
	private final MainFrame frame;

	FrameViewPage5Listener(MainFrame frame) {
		this.frame = frame;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		frame.onViewPage5(e);
	}
}
