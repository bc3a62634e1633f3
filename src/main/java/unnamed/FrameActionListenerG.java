package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FrameActionListenerG implements ActionListener {
	private final MainFrame frame;

	FrameActionListenerG(MainFrame frame) {
		this.frame = frame;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		frame.onHelpAbout(e);
	}
}
