package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FrameActionListenerO implements ActionListener {
	private final MainFrame frame;

	FrameActionListenerO(MainFrame frame) {
		this.frame = frame;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		frame.onWebsite(e);
	}
}
