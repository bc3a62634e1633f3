/*
 * Runs the ElementFieldsCase checks on a PropertiesPanel bound to a ValueCanvas of inner size 40
 * by 30; bind only sets the listener and applies no texts first.
 */
package app.ui;

import javax.swing.JTextField;

import ui.ExtendedPanel;
import ui.ValueCanvas;

/** PropertiesPanel edits a ValueCanvas (ElementFieldsCase). */
public class PropertiesPanelTest extends ElementFieldsCase {
	private final PropertiesPanel panel = new PropertiesPanel();
	private final ValueCanvas element = new ValueCanvas(1, 40, 30);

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
