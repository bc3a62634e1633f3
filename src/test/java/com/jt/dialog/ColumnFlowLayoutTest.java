/*
 * Checks that ColumnFlowLayout stacks equal buttons down a column and wraps the one that no longer
 * fits into a second column.
 */
package com.jt.dialog;

import static org.junit.Assert.assertEquals;

import java.awt.Dimension;
import java.awt.Point;
import javax.swing.JButton;
import javax.swing.JPanel;
import org.junit.Test;

/** The column layout stacks components and starts a new column when one is full. */
public class ColumnFlowLayoutTest {

    @Test
    public void aFullColumnWrapsIntoTheNext() {
        JPanel panel = new JPanel(new ColumnFlowLayout(ColumnFlowLayout.ALIGN_TOP, 5, 5, false, false));
        JButton[] buttons = {new JButton(), new JButton(), new JButton()};
        for (JButton b : buttons) {
            b.setPreferredSize(new Dimension(20, 20));
            panel.add(b);
        }
        // With 5-pixel gaps and 20-pixel buttons, the first column holds y 5 to 25 and y 30 to 50;
        // a third would start at 55, beyond the 50-pixel height, so it moves to x = 5 + 20 + 5 =
        // 30.
        panel.setSize(100, 50);
        panel.doLayout();
        assertEquals(new Point(5, 5), buttons[0].getLocation());
        assertEquals(new Point(5, 30), buttons[1].getLocation());
        assertEquals(new Point(30, 5), buttons[2].getLocation());
    }
}
