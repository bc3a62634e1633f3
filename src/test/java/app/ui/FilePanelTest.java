/*
 * Runs the ElementFieldsCase checks on a FilePanel bound to a ColorPanel; this panel's fields are
 * named fieldX, fieldY, fieldWidth and fieldHeight. It also checks the element constructor and
 * switching the target between elements whose file paths differ.
 */
package app.ui;

import static org.junit.Assert.assertEquals;

import javax.swing.JTextField;

import org.junit.Test;

import ui.ExtendedPanel;
import ui.ColorPanel;

/** FilePanel edits a ColorPanel (ElementFieldsCase). */
public class FilePanelTest extends ElementFieldsCase {
	private final FilePanel panel = new FilePanel();
	private final ColorPanel element = new ColorPanel(40, 30);

	ExtendedPanel element() {
		return element;
	}

	void bind() {
		panel.applyTexts();
		element.setListener(panel);
	}

	JTextField[] fields() {
		return new JTextField[] { panel.fieldX, panel.fieldY, panel.fieldWidth, panel.fieldHeight };
	}

	@Test
	public void panelMadeWithAnElementShowsIt() {
		assertEquals("10", new FilePanel(element).fieldX.getText());
	}

	@Test
	public void elementWithAFileOutsideTheListKeepsIt() {
		// The type list holds only "a.png", so the second element's "b.png" is not one of the
		// list's items.
		panel.setTypeItems(new String[] { "a.png" });
		element.setFilePath("a.png");
		panel.setTarget(element);
		ColorPanel other = new ColorPanel(40, 30);
		other.setFilePath("b.png");
		// Switching the target must not overwrite the new element's path with the list's
		// selection, so it stays "b.png".
		panel.setTarget(other);
		assertEquals("b.png", other.getFilePath());
	}
}
