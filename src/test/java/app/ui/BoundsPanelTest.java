/*
 * Supplies ElementFieldsCase with a BoundsPanel, a StatusBar and the panel's four fields, and adds
 * two checks of its own.
 */
package app.ui;

import static org.junit.Assert.assertEquals;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

import ui.ExtendedPanel;
import ui.StatusBar;

/** BoundsPanel edits a StatusBar (ElementFieldsCase). */
public class BoundsPanelTest extends ElementFieldsCase {
	private final BoundsPanel panel = new BoundsPanel();
	private final StatusBar element = new StatusBar();

	ExtendedPanel element() {
		return element;
	}

	void bind() {
		// applyText runs before the panel is set as the element's listener.
		panel.applyText();
		element.setListener(panel);
	}

	JTextField[] fields() {
		// Field order is x, y, width, height.
		return new JTextField[] { panel.xField, panel.yField, panel.widthField, panel.heightField };
	}

	@Test
	public void panelMadeWithAnElementFollowsIt() {
		BoundsPanel shown = new BoundsPanel(element);
		element.moveTo(50, 60);
		// refreshPosition makes the panel show the element's new x of 50.
		shown.refreshPosition();
		assertEquals("50", shown.xField.getText());
	}

	@Test
	public void statusBarMadeWithASizeReportsItsMoves() throws Exception {
		// A StatusBar built with a size must still report its moves to the listener.
		StatusBar sized = new StatusBar(40, 30);
		sized.setListener(panel);
		sized.moveTo(50, 60);
		SwingUtilities.invokeAndWait(() -> { });	// delivers the move event
		assertEquals("50", panel.xField.getText());
	}
}
