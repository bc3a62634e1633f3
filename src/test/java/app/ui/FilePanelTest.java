package app.ui;

import static org.junit.Assert.assertEquals;

import java.awt.Point;

import org.junit.Before;
import org.junit.Test;

import ui.ColorPanel;

/**
 * Job 18: FilePanel edits a ColorPanel, bound as the screen binds them. The hidden labels are all "",
 * so the field dispatch always takes its first (X) branch: every number moves X, and a refused
 * text restores the X field.
 */
public class FilePanelTest {
	private final FilePanel panel = new FilePanel();
	private final ColorPanel element = new ColorPanel(40, 30);

	@Before
	public void bind() {
		panel.applyTexts();
		element.moveTo(10, 20);
		element.setListener(panel);
	}

	@Test
	public void numberAndEnterMovesTheElement() throws Exception {
		FieldInput.enter(panel.fieldX, "35");
		assertEquals(new Point(35, 20), element.getAdjustedLocation());
	}

	@Test
	public void heightFieldLosingFocusTakesTheXBranch() throws Exception {
		FieldInput.leave(panel.fieldHeight, "44");
		assertEquals(new Point(44, 20), element.getAdjustedLocation());
		assertEquals(30, element.getInnerHeight());
	}

	@Test
	public void textThatIsNotANumberIsRefused() throws Exception {
		FieldInput.enter(panel.fieldX, "abc");
		assertEquals(new Point(10, 20), element.getAdjustedLocation());
		assertEquals("10", panel.fieldX.getText());
	}

	@Test
	public void movingAndResizingTheElementUpdatesTheFields() throws Exception {
		element.moveTo(50, 60);
		element.setSize2(70, 45);
		FieldInput.flush();
		assertEquals("50", panel.fieldX.getText());
		assertEquals("60", panel.fieldY.getText());
		assertEquals("70", panel.fieldWidth.getText());
		assertEquals("45", panel.fieldHeight.getText());
	}
}
