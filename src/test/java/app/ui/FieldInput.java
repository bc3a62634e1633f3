package app.ui;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/** Types into a panel's field and hands the field's own listeners an Enter key or a focus loss. */
final class FieldInput {
	private FieldInput() {
	}

	/** Types on the event thread, after the events the test's own moves have posted. */
	static void enter(JTextField field, String text) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			field.setText(text);
			KeyEvent e = new KeyEvent(field, KeyEvent.KEY_PRESSED, 0L, 0, KeyEvent.VK_ENTER, '\n');
			for (KeyListener l : field.getKeyListeners())
				l.keyPressed(e);
		});
	}

	static void leave(JTextField field, String text) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			field.setText(text);
			FocusEvent e = new FocusEvent(field, FocusEvent.FOCUS_LOST);
			for (FocusListener l : field.getFocusListeners())
				l.focusLost(e);
		});
	}

	/** Delivers the component events that a move or resize has posted. */
	static void flush() throws Exception {
		SwingUtilities.invokeAndWait(() -> { });
	}
}
