/*
 * Calls MainFrame.onClose with each action event it receives, and does nothing else.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FrameCloseListener implements ActionListener {
	private final MainFrame frame;

	FrameCloseListener(MainFrame frame) {
		this.frame = frame;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		frame.onClose(e);
	}
}
