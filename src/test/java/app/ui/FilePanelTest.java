package app.ui;

import javax.swing.JTextField;

import ui.ExtendedPanel;
import ui.ColorPanel;

/** Job 18: FilePanel edits a ColorPanel (ElementFieldsCase). */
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
}
