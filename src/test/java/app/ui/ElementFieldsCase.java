/*
 * Shared JUnit checks for every property panel test: each subclass supplies an element, a way to
 * bind it to its panel and the panel's four number fields. The cases here drive those fields on
 * the Swing event thread and then read the element back. Before each test the element is placed at
 * (10, 20) and only then bound, so every assertion starts from that location. Key and focus events
 * are delivered by calling the fields' own listeners directly, so no window has to be shown or
 * focused.
 */
package app.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.awt.Point;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.Test;

import ui.ExtendedPanel;

/**
 * Run by each property panel's test: the panel edits an element, bound as the pages bind them. The hidden
 * labels are all "", so the field dispatch always takes its first (X) branch: every number moves X, and a refused
 * text restores the X field.
 */
abstract class ElementFieldsCase {

	/**
	 * Must return the same instance on every call, because setup moves it and the tests read it
	 * back.
	 */
	abstract ExtendedPanel element();

	/** Binds the element to the panel as the page does; where a panel needs them, the test first sets the texts that the hidden bundle would give. */
	abstract void bind();

	/** The X, Y, width and height fields. */
	abstract JTextField[] fields();

	/**
	 * The element is moved before it is bound, so the panel first meets it at (10, 20); the
	 * refused-text test and each subclass's constructor test expect "10" in the X field because of
	 * this.
	 */
	@Before
	public void placeAndBind() {
		element().moveTo(10, 20);
		bind();
	}

	@Test
	public void numberAndEnterMovesTheElement() throws Exception {
		enter(fields()[0], "35");
		assertEquals(new Point(35, 20), element().getAdjustedLocation());
	}

	@Test
	public void heightFieldLosingFocusTakesTheXBranch() throws Exception {
		// The height is read before the edit so the test can show that text ending in the height
		// field leaves the height unchanged.
		int height = element().getInnerHeight();
		leave(fields()[3], "44");
		assertEquals(new Point(44, 20), element().getAdjustedLocation());
		assertEquals(height, element().getInnerHeight());
	}

	@Test
	public void textThatIsNotANumberIsRefused() throws Exception {
		enter(fields()[0], "abc");
		// A refused text keeps the setup location and puts the current X back into the field.
		assertEquals(new Point(10, 20), element().getAdjustedLocation());
		assertEquals("10", fields()[0].getText());
	}

	@Test
	public void movingAndResizingTheElementUpdatesTheFields() throws Exception {
		element().moveTo(50, 60);
		element().setInnerSize(70, 45);
		SwingUtilities.invokeAndWait(() -> { });	// delivers the component events that the move and resize posted
		String[] shown = new String[4];
		// Fields are read in fields() order, X, Y, width, height, to line up with the expected
		// array.
		for (int i = 0; i < shown.length; i++)
			shown[i] = fields()[i].getText();
		assertArrayEquals(new String[] { "50", "60", "70", "45" }, shown);
	}

	/** Types on the event thread, after the events the test's own moves have posted, and presses Enter. */
	private static void enter(JTextField field, String text) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			field.setText(text);
			// Only a KEY_PRESSED event for VK_ENTER is sent, with the field as its source; no
			// typed or released event follows.
			KeyEvent e = new KeyEvent(field, KeyEvent.KEY_PRESSED, 0L, 0, KeyEvent.VK_ENTER, '\n');
			for (KeyListener l : field.getKeyListeners())
				l.keyPressed(e);
		});
	}

	private static void leave(JTextField field, String text) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			field.setText(text);
			// Like enter, but ends the edit with FOCUS_LOST instead of Enter, so a panel's
			// commit-on-leave path is exercised; the event names no opposite component.
			FocusEvent e = new FocusEvent(field, FocusEvent.FOCUS_LOST);
			for (FocusListener l : field.getFocusListeners())
				l.focusLost(e);
		});
	}
}
