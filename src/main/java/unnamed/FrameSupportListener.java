/*
 * Calls MainFrame.onSupport with each action event it receives, and does nothing else.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FrameSupportListener implements ActionListener {
	private final MainFrame frame;

	FrameSupportListener(MainFrame frame) {
		this.frame = frame;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		frame.onSupport(e);
	}
}
