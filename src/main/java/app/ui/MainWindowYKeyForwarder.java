package app.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class MainWindowYKeyForwarder extends KeyAdapter {
	MainWindowYKeyForwarder(MainWindow owner) {
		target = owner;
	}
	
	public void keyPressed(KeyEvent event) {
		target.onYKeyTyped(event);
	}

	private final MainWindow	target;
}
