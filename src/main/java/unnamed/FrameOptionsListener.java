/*
 * Calls MainFrame.onOptions with each action event it receives, and does nothing else.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FrameOptionsListener implements ActionListener {
	private final MainFrame frame;

	FrameOptionsListener(MainFrame frame) {
		this.frame = frame;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		frame.onOptions(e);
	}
}
