/*
 * Checks the preferred size each layout computes for two buttons, and for AlignedFlowLayout also
 * where it places them.
 */
package app.gui.widgets;

import static org.junit.Assert.assertEquals;

import java.awt.Dimension;
import java.awt.Point;
import javax.swing.JButton;
import javax.swing.JPanel;
import org.junit.Test;

/** The layouts size and place the components of a panel. */
public class LayoutsTest {

    @Test
    public void paddedLayoutCoversAllComponentsPlusPadding() {
        JPanel panel = new JPanel(new PaddedLayout(1, 2, 3, 4));
        JButton a = new JButton();
        JButton b = new JButton();
        a.setBounds(0, 0, 10, 10);
        b.setBounds(20, 30, 15, 5);
        panel.add(a);
        panel.add(b);
        // The buttons span 0 to 35 on both axes, so the padding adds 4 to the width and 3 to the
        // height.
        assertEquals(new Dimension(39, 38), panel.getPreferredSize());
    }

    @Test
    public void alignedFlowLayoutStacksComponentsInAColumn() {
        JPanel panel = new JPanel(new AlignedFlowLayout(AlignedFlowLayout.ALIGN_LEFT, 5, 5, false, false));
        JButton a = new JButton();
        JButton b = new JButton();
        a.setPreferredSize(new Dimension(40, 20));
        b.setPreferredSize(new Dimension(30, 10));
        panel.add(a);
        panel.add(b);
        // The width is the wider button, 40, plus a gap of 5 on each side, giving 50. The height
        // is 5 + 20 + 5 + 10 + 5 = 45: gaps above, between and below the buttons.
        assertEquals(new Dimension(50, 45), panel.getPreferredSize());
        panel.setSize(panel.getPreferredSize());
        panel.doLayout();
        assertEquals(new Point(5, 5), a.getLocation());
        // b's y is 5 + 20 + 5 = 30. Its x of 10 is 5 plus half of the 10-pixel width difference
        // between the two buttons.
        assertEquals(new Point(10, 30), b.getLocation());
    }
}
