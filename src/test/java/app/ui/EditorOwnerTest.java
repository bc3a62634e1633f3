/*
 * Runs the shared ElementFieldsCase checks against an EditorOwner bound to an ImagePanel of inner
 * size 40 by 30. It adds one check that a panel built around an already placed element shows that
 * element's X.
 */
package app.ui;

import static org.junit.Assert.assertEquals;

import javax.swing.JTextField;

import org.junit.Test;

import ui.ExtendedPanel;
import ui.ImagePanel;

/** EditorOwner edits a ImagePanel (ElementFieldsCase). */
public class EditorOwnerTest extends ElementFieldsCase {
	private final EditorOwner panel = new EditorOwner();
	private final ImagePanel element = new ImagePanel(40, 30);

	ExtendedPanel element() {
		return element;
	}

	void bind() {
		// setTexts runs before the listener is set, so the panel has its texts when it is attached
		// to the element.
		panel.setTexts();
		element.setListener(panel);
	}

	JTextField[] fields() {
		return new JTextField[] { panel.xField, panel.yField, panel.widthField, panel.heightField };
	}

	@Test
	public void panelMadeWithAnElementShowsIt() {
		// Setup has already moved the element to (10, 20), so a panel built around it shows "10"
		// in its X field.
		assertEquals("10", new EditorOwner(element).xField.getText());
	}
}
