package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FrameActionListenerF implements ActionListener {
	private final MainFrame frame;

	FrameActionListenerF(MainFrame frame) {
		this.frame = frame;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		frame.onSixthAction(e);
	}
}
