package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FrameActionListenerL implements ActionListener {
	private final MainFrame frame;

	FrameActionListenerL(MainFrame frame) {
		this.frame = frame;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		frame.onAbout(e);
	}
}
