/*
 * A borderless window, centered on the screen and sized to an image loaded from a file, with a
 * text label near its top-right corner. A mouse press on the image sends the window a closing
 * event; WindowClosingListener turns that into dismiss, which ends the DialogManager busy state
 * and disposes the window. The constructors pass an image path, built with the platform file
 * separator, and label text to the main constructor.
 */
package app.ui2;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.Window;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

public class SplashWindow2 extends Window {
    public SplashWindow2() {
        this(null);
    }

    public SplashWindow2(Frame parent) {
        this(parent, decryptString("") + File.separator + decryptString(""), "");
    }

    public SplashWindow2(Frame parent, String splashImageFileName, String text) {
        super(parent);
        // The window size and the image panel's tile image both come from this icon in
        // initComponents.
        icon = new ImageIcon(splashImageFileName);
        label.setFont(new Font(decryptString(""), Font.PLAIN, 10));
        label.setText(text);
        // A failure during setup is printed and construction goes on, so the window may be partly
        // built.
        try {
            initComponents();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // Must run after initComponents, because it places the label relative to the window bounds
        // set there.
        positionLabel();
    }

    void initComponents() {

        setLayout(new BorderLayout());
        setSize(icon.getIconWidth(), icon.getIconHeight());
        // The panel has no layout manager, so the label keeps the bounds positionLabel gives it.
        canvas.setLayout(null);
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // For example, a 1920x1080 screen and a 400x300 image put the window at (760, 390).
        setLocation((screenSize.width - getSize().width) / 2, (screenSize.height - getSize().height) / 2);
        addWindowListener(
                new WindowClosingListener(this));
        canvas.setTileImage(icon.getImage());
        canvas.addMouseListener(new WindowCloseOnPressListener(this));
        canvas.add(label, null);
        add(canvas, decryptString(""));
    }

    private void positionLabel() {
        // Keeps the label's right edge 18 pixels from the window's right edge and its top 12
        // pixels down, at its preferred size.
        label.setBounds(getBounds().width - label.getPreferredSize().width - 18, 12, label.getPreferredSize().width, label.getPreferredSize().height);
    }

    private void hideAndDispose() {
        // Ends the busy state first, then hides the window, drops the icon and frees its native
        // resources.
        DialogManager.endBusy();
        setVisible(false);
        icon = null;
        dispose();
    }

    /**
     * Package-level static entry point so WindowClosingListener can reach the private
     * hideAndDispose.
     */
    static void dismiss(SplashWindow2 s) {
        s.hideAndDispose();
    }

    // XOR-decodes the string with a cycle of five keys
    private static String decryptString(String noop) {
        char chars[] = noop.toCharArray();
        int i = 0;
        while (i < chars.length) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 58;
                    break;
                case 1:
                    key = 99;
                    break;
                case 2:
                    key = 10;
                    break;
                case 3:
                    key = 36;
                    break;
                default:
                    key = 77;
            }
            chars[i] = (char) (chars[i] ^ key);
            i++;
        }
        return new String(chars);
    }

    ImagePanel2 canvas = new ImagePanel2();
    ImageIcon icon;
    JLabel label = new JLabel("");
}
