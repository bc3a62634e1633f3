/*
 * Shows a Swing option-pane dialog for a message key and returns the user's answer, or 0. The body
 * text is the key joined to a string looked up in Messages. The title is another looked-up string.
 * Both lookups use the key with a suffix appended. The type code chooses an error box, an
 * information box or a yes/no question; any other code shows a generic error box.
 */
package app.gui.widgets;

import java.awt.Component;

import javax.swing.JOptionPane;

public class MessageDialogs
{
    /**
     * Type codes accepted by showMessageWithOptions; any other value falls through to the default
     * case.
     */
    public static final int MODE_ALERT = 1;
    public static final int MODE_CONFIRM = 2;
    public static final int MODE_QUESTION = 3;

    /**
     * Passes no options and -1 as the default option, so the call always takes the path that shows
     * a dialog.
     */
    public static int showMessage(final Component component, final int messageType, final String messageKey) {
        return showMessageWithOptions(component, messageType, messageKey, null, -1);
    }

    public static int showMessageWithOptions(final Component component, final int messageType, final String messageKey, final Object[] options, final int defaultOption) {
        final boolean guard = Messages.guard;
        int result = 0;
        // With guard false, a non-null but invisible component suppresses the dialog and returns
        // 0. A null component skips this check, and the dialog is shown with no parent.
        if (guard || component != null) {
            final boolean visible = component.isVisible();
            if (guard) {
                return (visible ? 1 : 0);
            }
            if (!visible) {
                return result;
            }
        }
        // Only the no-options path shows anything. A non-null options array returns -1 without
        // showing a dialog.
        if (options == null) {
            try {
                switch (messageType) {
                    case MODE_ALERT:
                        JOptionPane.showMessageDialog(component, String.valueOf(new StringBuffer(String.valueOf(messageKey)).append(decode("")).append(Messages.getString(String.valueOf(messageKey).concat(decode(""))))), Messages.getString(String.valueOf(messageKey).concat(decode(""))), JOptionPane.ERROR_MESSAGE);
                        // With guard false, each case returns right after its dialog, and result
                        // stays 0 for the two message boxes.
                        if (!guard) {
                            return result;
                        }
                    case MODE_CONFIRM:
                        JOptionPane.showMessageDialog(component, String.valueOf(new StringBuffer(String.valueOf(messageKey)).append(decode("")).append(Messages.getString(String.valueOf(messageKey).concat(decode(""))))), Messages.getString(String.valueOf(messageKey).concat(decode(""))), JOptionPane.INFORMATION_MESSAGE);
                        if (!guard) {
                            return result;
                        }
                    case MODE_QUESTION:
                        // result becomes JOptionPane.YES_OPTION (0), NO_OPTION (1) or
                        // CLOSED_OPTION (-1) if the dialog is closed.
                        result = JOptionPane.showConfirmDialog(component, String.valueOf(new StringBuffer(String.valueOf(messageKey)).append(decode("")).append(Messages.getString(String.valueOf(messageKey).concat(decode(""))))), Messages.getString(String.valueOf(messageKey).concat(decode(""))), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
                        if (!guard) {
                            return result;
                        }
                    default:
                        JOptionPane.showMessageDialog(component, decode(""), decode(""), JOptionPane.ERROR_MESSAGE);
                }
            }
            catch (OutOfMemoryError outOfMemoryError) {
                // An OutOfMemoryError while showing the dialog is reported on standard output
                // instead of being propagated. The method then returns the current result.
                System.out.println(decode(""));
                if (guard) {
                    result = -1;
                }
            }
        }
        else {
            result = -1;
        }
        return result;
    }

    // Restores a string literal encoded with this class's XOR key.
    private static String decode(final String s) {
        // XORs each char with a key chosen by its position modulo 5. Because XOR is its own
        // inverse, the same routine both encodes and restores.
        final char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 57;
                    break;
                case 1:
                    key = 111;
                    break;
                case 2:
                    key = 21;
                    break;
                case 3:
                    key = 65;
                    break;
                default:
                    key = 101;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars);
    }
}
