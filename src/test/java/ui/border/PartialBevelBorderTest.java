/*
 * Checks that a JPanel with a PartialBevelBorder built as (true, false, true, false) reports
 * insets of 2 at top and bottom and 0 at left and right.
 */
package ui.border;

import static org.junit.Assert.assertEquals;

import java.awt.Insets;

import javax.swing.JPanel;

import org.junit.Test;

/** A panel with the partial bevel border reserves room for the two-pixel lines of the sides drawn. */
public class PartialBevelBorderTest {

	@Test
	public void panelInsetsCoverTheDrawnSides() {
		JPanel panel = new JPanel();
		panel.setBorder(new PartialBevelBorder(true, false, true, false));
		assertEquals(new Insets(2, 0, 2, 0), panel.getInsets());
	}
}
