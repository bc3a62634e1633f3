package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FileKeyListener implements ActionListener {
	private final MainFrame frame;

	FileKeyListener(MainFrame frame) {
		this.frame = frame;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		frame.onFirstAction(e);
	}
}
