/*
 * Calls MainFrame.onPageList with each action event it receives, and does nothing else.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FramePageListListener implements ActionListener {
	private final MainFrame frame;

	FramePageListListener(MainFrame frame) {
		this.frame = frame;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		frame.onPageList(e);
	}
}
