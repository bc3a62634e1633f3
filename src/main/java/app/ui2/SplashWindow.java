/*
 * Borderless AWT window, centered on the screen and sized to an image. The image is the tile image
 * of a panel, and a small text label sits near the window's top-right corner. The window shows
 * itself and comes to the front during construction, and it adds a DisposeOnShownAdapter to the
 * parent frame. When FlowSwitch.state is non-zero, it also raises FlowGuard.counter by one.
 */
package app.ui2;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.Window;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

public class SplashWindow extends Window {
	public SplashWindow(Frame p, String path, String text) {
		super(p);
		int guard = FlowGuard.counter;
		setLayout(new BorderLayout());
        icon = new ImageIcon(path);
		label.setFont(new Font(xorDecode(""), Font.PLAIN, 10));
		label.setText(text);
		Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
		setSize(icon.getIconWidth(), icon.getIconHeight());
		// Centering example: a 1920-wide screen and a 400-wide image give x = (1920 - 400) / 2 =
		// 760.
		setLocation((dim.width - getSize().width) / 2, (dim.height - getSize().height) / 2);
		// A null layout keeps the label at the bounds that layoutLabel sets.
		canvas.setLayout(null);
		canvas.setTileImage(icon.getImage());
		p.addComponentListener(new DisposeOnShownAdapter(this));
		canvas.add(label, null);
		add(canvas, xorDecode(""));
		// This must come after setSize, because the label's position is worked out from the window
		// width.
		layoutLabel();
		setVisible(true);
		toFront();
		if (FlowSwitch.state != 0) {
			guard++;
			FlowGuard.counter = guard;
		}
	}
    /**
     * Places the label at its preferred size, 12 pixels from the top and 18 from the right edge.
     * For example, a window width of 400 and a label width of 80 give x = 400 - 80 - 18 = 302.
     */
    private void layoutLabel() {
        label.setBounds(
            (getBounds()).width - label.getPreferredSize().width - 18,
            12,
            label.getPreferredSize().width,
            label.getPreferredSize().height
        );
    }
	/**
	 * Field initializers run before the constructor body, so canvas and label already exist when
	 * the constructor uses them.
	 */
	ImageIcon icon;
	ImagePanel2 canvas = new ImagePanel2();
	JLabel label = new JLabel();
    /**
     * XORs each character with the key 82, 114, 49, 111, 91, chosen by its index mod 5.
     */
    private static String xorDecode(String s) {
        char[] buf = s.toCharArray();
        int len = buf.length;
        int j = 0;
        // XOR every character with a repeating five-value key
        while (j < len) {
            buf[j] = (char) (buf[j] ^ (j % 5 == 0 ? 82 :
                (j % 5 == 1 ? 114 :
                 (j % 5 == 2 ? 49 :
                  (j % 5 == 3 ? 111 : 91)))));
            j++;
        }
        return new String(buf);
    }
}
