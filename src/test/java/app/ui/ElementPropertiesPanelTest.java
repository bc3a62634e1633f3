/*
 * Runs the ElementFieldsCase checks on an ElementPropertiesPanel bound to an ImagePanel2. It adds
 * a check that the constructor taking an element fills the X field.
 */
package app.ui;

import static org.junit.Assert.assertEquals;

import javax.swing.JTextField;

import org.junit.Test;

import ui.ExtendedPanel;
import ui.ImagePanel2;

/** ElementPropertiesPanel edits a ImagePanel2 (ElementFieldsCase). */
public class ElementPropertiesPanelTest extends ElementFieldsCase {
	private final ElementPropertiesPanel panel = new ElementPropertiesPanel();
	private final ImagePanel2 element = new ImagePanel2(40, 30);

	ExtendedPanel element() {
		return element;
	}

	void bind() {
		// applyLabels gives the panel its texts before the element is attached, as bind requires.
		panel.applyLabels();
		element.setListener(panel);
	}

	JTextField[] fields() {
		return new JTextField[] { panel.xField, panel.yField, panel.widthField, panel.heightField };
	}

	@Test
	public void panelMadeWithAnElementShowsIt() {
		// Setup placed the element at X 10, so the new panel's X field reads "10".
		assertEquals("10", new ElementPropertiesPanel(element).xField.getText());
	}
}
