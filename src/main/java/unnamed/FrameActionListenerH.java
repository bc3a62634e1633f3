package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FrameActionListenerH implements ActionListener {
	private final MainFrame frame;

	FrameActionListenerH(MainFrame frame) {
		this.frame = frame;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		frame.onSettings(e);
	}
}
