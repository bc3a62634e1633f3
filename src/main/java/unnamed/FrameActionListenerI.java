package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FrameActionListenerI implements ActionListener {
	private final MainFrame frame;

	FrameActionListenerI(MainFrame frame) {
		this.frame = frame;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		frame.onRegistration(e);
	}
}
