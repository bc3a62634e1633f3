/*
 * Shrinks a standard Swing file chooser at construction time by setting a 425 by 290 preferred
 * size and hiding chosen child components. It reads two system properties into fields and picks
 * one of three layouts from them. It reaches the components by fixed index paths into the
 * chooser's nested panels. A cast or index failure inside those paths is swallowed by the try
 * blocks, so construction continues when the look and feel arranges its children differently.
 */
package app.chooser;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.text.JTextComponent;

public class CompactFileChooser extends JFileChooser {

    /**
     * Both fields are filled by their initializers, which run after super() returns and before the
     * rest of the constructor body, so they are ready for the tests below.
     */
    String userHome = System.getProperty(decrypt("")); // NOI18N
    String osName = System.getProperty(decrypt("")); // NOI18N

    public CompactFileChooser() {
        super();
        // Falls back to a fixed value when the property is absent, so the indexOf test below has a
        // non-null string to search.
        if (userHome == null) {
            userHome = decrypt(""); // NOI18N
        }
        if (userHome.indexOf(decrypt("")) != -1) {
            this.setPreferredSize(new Dimension(425, 290));
            // The two OS branches differ in the top-level child index they start from (1 versus 2)
            // and in which nested components they hide.
            if (osName.startsWith(decrypt(""))) { // NOI18N
                try {
                    ((JPanel) ((JPanel) ((JPanel) this.getComponent(1)).getComponent(2)).getComponent(0)).getComponent(1).setVisible(false);
                    ((JPanel) ((JPanel) ((JPanel) this.getComponent(1)).getComponent(2)).getComponent(2)).getComponent(1).setVisible(false);
                } catch (Exception e) {
                }
            } else if (osName.startsWith(decrypt(""))) {// NOI18N
                try {
                    ((JPanel) ((JPanel) ((JPanel) this.getComponent(2)).getComponent(2)).getComponent(2)).getComponent(0).setVisible(false);
                    ((JPanel) ((JPanel) ((JPanel) this.getComponent(2)).getComponent(2)).getComponent(0)).getComponent(0).setVisible(false);
                } catch (Exception e) {
                }
            }
        } else {
            this.setPreferredSize(new Dimension(425, 290));
            // The instanceof checks hide a component only if it has the expected type, so a panel
            // ordered differently leaves that child untouched.
            try {
                Component label = ((JPanel) ((JPanel) this.getComponent(5)).getComponent(1)).getComponent(0);
                if (label instanceof JLabel) {
                    label.setVisible(false);
                }
                Component field = ((JPanel) ((JPanel) this.getComponent(5)).getComponent(3)).getComponent(0);
                if (field instanceof JTextComponent) {
                    field.setVisible(false);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Returns a copy of the input with each char XORed by a key chosen from its position modulo 5,
     * cycling 127, 50, 43, 21, 6; for example index 7 uses 7 % 5 = 2, key 43. Applying it twice
     * restores the input.
     */
    private static String decrypt(final String string) {
        final char[] chars = string.toCharArray();
        final int l = chars.length;
        for (int i = 0; i < l; i++) {
            chars[i] = (char) (chars[i] ^ switch (i % 5) {
                case 0 ->
                    127;
                case 1 ->
                    50;
                case 2 ->
                    43;
                case 3 ->
                    21;
                default ->
                    6;
            });
        }
        return new String(chars);
    }
}
