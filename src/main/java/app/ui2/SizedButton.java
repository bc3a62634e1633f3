/*
 * Button whose preferred size is fixed at the given width and height, 25 by 25 by default,
 * whatever its label or icon.
 */
package app.ui2;

import java.awt.Dimension;

import javax.swing.JButton;

public class SizedButton extends JButton {
    private int width = 25, height = 25;

    public SizedButton() {
        this(25, 25);
    }

    public SizedButton(Dimension d) {
        this(d.width, d.height);
    }

    public SizedButton(int width, int height) {
        super();
        this.width = width;
        this.height = height;
    }
    @Override
    public Dimension getPreferredSize() {
        // Layouts that use the preferred size keep the button at exactly this size.
        return new Dimension(width, height);
    }
}
