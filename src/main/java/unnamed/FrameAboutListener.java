/*
 * Calls MainFrame.onAbout with each action event it receives, and does nothing else.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FrameAboutListener implements ActionListener {
	private final MainFrame frame;

	FrameAboutListener(MainFrame frame) {
		this.frame = frame;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		frame.onAbout(e);
	}
}
