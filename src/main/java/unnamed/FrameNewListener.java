/*
 * Calls MainFrame.onImport, not any other handler, with each action event it receives.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FrameNewListener implements ActionListener {
	private final MainFrame frame;

	FrameNewListener(MainFrame frame) {
		this.frame = frame;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		frame.onImport(e);
	}
}
