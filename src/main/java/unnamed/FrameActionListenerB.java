package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FrameActionListenerB implements ActionListener {
	private final MainFrame frame;

	FrameActionListenerB(MainFrame frame) {
		this.frame = frame;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		frame.onSecondAction(e);
	}
}
