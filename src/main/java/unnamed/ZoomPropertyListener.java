/*
 * On a property change event that names the string from decode, looks up the session with
 * ComponentLocator and sets its flag 40 to true, bailing out in mode 0 when the session is null.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Receives updates when the watched property changes.
 */
class ZoomPropertyListener implements PropertyChangeListener {
    public void propertyChange(PropertyChangeEvent propertyChangeEvent) {
        // decode is re-run on each event to rebuild the name being compared.
        if (propertyChangeEvent.getPropertyName().equals(decode(""))) {
            ActiveSession activeSession = ComponentLocator.getSession();

            if (ActiveSession.mode == 0 && activeSession == null) {
                return;
            }

            // In mode 0, after the null check passes, the session is fetched again and that result
            // gets the flag.
            if (ActiveSession.mode == 0) {
                activeSession = ComponentLocator.getSession();
            }

            activeSession.setFlag(40, true);
        }
    }

    private static String decode(String input) {
        char[] data = input.toCharArray();
        int size = data.length;
        int pos = 0;
        int mask;

        // XOR each character with a key chosen by its position
        while (pos < size) {
            // Index 2 gives key 1, which flips only the lowest bit, so 'A' (65) becomes 65 ^ 1 =
            // 64. Index 7 maps back to the same key.
            switch (pos % 5) {
                case 0:
                    mask = 126;
                    break;

                case 1:
                    mask = 72;
                    break;

                case 2:
                    mask = 1;
                    break;

                case 3:
                    mask = 114;
                    break;

                default:
                    mask = 74;
                    break;
            }

            // Keys under 128 leave the upper bits alone, and XOR with the same key reverses
            // itself.
            data[pos] = (char) (data[pos] ^ mask);
            pos++;
        }

        return new String(data);
    }
}
