/*
 * Calls MainFrame.onRegister with each action event it receives, and does nothing else.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FrameRegisterListener implements ActionListener {
	private final MainFrame frame;

	FrameRegisterListener(MainFrame frame) {
		this.frame = frame;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		frame.onRegister(e);
	}
}
