/*
 * Runs the ElementFieldsCase checks on an ItemEditorPanel bound to an ImageFilePanel. It also
 * checks the element constructor and that setting the element's file path fires exactly one
 * property change, carrying the trimmed path.
 */
package app.ui;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JTextField;

import org.junit.Test;

import ui.ExtendedPanel;
import ui.ImageFilePanel;

/** ItemEditorPanel edits a ImageFilePanel (ElementFieldsCase). */
public class ItemEditorPanelTest extends ElementFieldsCase {
	private final ItemEditorPanel panel = new ItemEditorPanel();
	private final ImageFilePanel element = new ImageFilePanel(40, 30);

	ExtendedPanel element() {
		return element;
	}

	void bind() {
		panel.applyTexts();
		element.setListener(panel);
	}

	JTextField[] fields() {
		return new JTextField[] { panel.xField, panel.yField, panel.widthField, panel.heightField };
	}

	@Test
	public void panelMadeWithAnElementShowsIt() {
		assertEquals("10", new ItemEditorPanel(element).xField.getText());
	}

	@Test
	public void newFilePathIsAnnounced() {
		List<Object> changes = new ArrayList<>();
		// The listener records every property, so the one-entry list also shows that no other
		// change was fired.
		element.addPropertyChangeListener(e -> changes.add(e.getNewValue()));
		// The leading and trailing spaces must be gone from the announced value: " a.png " becomes
		// "a.png".
		element.setFilePath(" a.png ");
		assertEquals(Arrays.asList("a.png"), changes);
	}
}
