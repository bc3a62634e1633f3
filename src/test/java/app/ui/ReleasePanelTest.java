/*
 * Runs the ElementFieldsCase checks on a ReleasePanel bound to a FileLabelCanvas of inner size 40
 * by 30; bind only sets the listener and applies no texts first.
 */
package app.ui;

import javax.swing.JTextField;

import ui.ExtendedPanel;
import ui.FileLabelCanvas;

/** ReleasePanel edits a FileLabelCanvas (ElementFieldsCase). */
public class ReleasePanelTest extends ElementFieldsCase {
	private final ReleasePanel panel = new ReleasePanel();
	private final FileLabelCanvas element = new FileLabelCanvas(40, 30);

	ExtendedPanel element() {
		return element;
	}

	void bind() {
		element.setListener(panel);
	}

	JTextField[] fields() {
		return new JTextField[] { panel.xField, panel.yField, panel.widthField, panel.heightField };
	}
}
