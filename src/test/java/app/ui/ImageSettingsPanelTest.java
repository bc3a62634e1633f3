/*
 * Checks that the browse button's file dialog, closed without approve or cancel, leaves the path
 * field as it was.
 */
package app.ui;

import static org.junit.Assert.assertEquals;

import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.junit.Test;

/** ImageSettingsPanel's browse button sets the image's file. */
public class ImageSettingsPanelTest {

	@Test
	public void fileDialogClosedWithoutAnAnswerKeepsThePath() throws Exception {
		ImageSettingsPanel panel = new ImageSettingsPanel();
		panel.pathField.setText("a.png");
		// disposed without approve or cancel, the file dialog answers ERROR_OPTION
		Timer closer = new Timer(100, e -> {
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && w.isShowing())
					w.dispose();
		});
		// The Swing timer fires on the event thread, which keeps dispatching while the modal
		// dialog runs, so every 100 ms it can dispose any showing JDialog until it is stopped.
		closer.start();
		// invokeAndWait returns only after the dialog has closed and the click handler has
		// finished, so the path is read after the handler's outcome.
		SwingUtilities.invokeAndWait(panel.browseButton::doClick);
		closer.stop();
		assertEquals("a.png", panel.pathField.getText());
	}
}
