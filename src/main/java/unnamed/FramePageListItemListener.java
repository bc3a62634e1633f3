/*
 * Calls MainFrame.onPageListItem with each action event it receives, and does nothing else
 * besides.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FramePageListItemListener implements ActionListener {
	private final MainFrame frame;

	FramePageListItemListener(MainFrame frame) {
		this.frame = frame;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		frame.onPageListItem(e);
	}
}
