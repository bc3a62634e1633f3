/*
 * Runs the ElementFieldsCase checks on a ShapePropertiesPanel bound to a ButtonCanvas of inner
 * size 40 by 30; bind only sets the listener and applies no texts first, unlike the panels that
 * need texts.
 */
package app.ui;

import javax.swing.JTextField;

import ui.ExtendedPanel;
import ui.ButtonCanvas;

/** ShapePropertiesPanel edits a ButtonCanvas (ElementFieldsCase). */
public class ShapePropertiesPanelTest extends ElementFieldsCase {
	private final ShapePropertiesPanel panel = new ShapePropertiesPanel();
	private final ButtonCanvas element = new ButtonCanvas(40, 30);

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
