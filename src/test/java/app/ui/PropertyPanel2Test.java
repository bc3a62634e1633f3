/*
 * Runs the ElementFieldsCase checks on a PropertyPanel2 bound to a FilePathCanvas of inner size 40
 * by 30; bind only sets the listener and applies no texts first.
 */
package app.ui;

import javax.swing.JTextField;

import ui.ExtendedPanel;
import ui.FilePathCanvas;

/** PropertyPanel2 edits a FilePathCanvas (ElementFieldsCase). */
public class PropertyPanel2Test extends ElementFieldsCase {
	private final PropertyPanel2 panel = new PropertyPanel2();
	private final FilePathCanvas element = new FilePathCanvas(40, 30);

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
