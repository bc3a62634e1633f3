package app.ui;

import static org.junit.Assert.assertEquals;

import javax.swing.JTextField;

import org.junit.Test;

import ui.ExtendedPanel;
import ui.StatusBar;

/** Job 18: BoundsPanel edits a StatusBar (ElementFieldsCase). */
public class BoundsPanelTest extends ElementFieldsCase {
	private final BoundsPanel panel = new BoundsPanel();
	private final StatusBar element = new StatusBar();

	ExtendedPanel element() {
		return element;
	}

	void bind() {
		panel.applyText();
		element.setListener(panel);
	}

	JTextField[] fields() {
		return new JTextField[] { panel.xField, panel.yField, panel.widthField, panel.heightField };
	}

	@Test
	public void panelMadeWithAnElementFollowsIt() {
		BoundsPanel shown = new BoundsPanel(element);
		element.moveTo(50, 60);
		shown.refreshPosition();
		assertEquals("50", shown.xField.getText());
	}
}
