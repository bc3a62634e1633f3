/*
 * On a property change whose name equals the string from decode, fetches the session through
 * ComponentLocator and sets flag 40 to true, returning first if the mode is 0 and no session
 * exists.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Updates session data after the watched property changes.
 */
class LayoutPropertyListener implements PropertyChangeListener {
    public void propertyChange(PropertyChangeEvent propertyChangeEvent) {
        // decode runs again on each event, so the comparison string is rebuilt every time rather
        // than cached.
        if (propertyChangeEvent.getPropertyName().equals(decode(""))) {
            ActiveSession activeSession = ComponentLocator.getSession();

            if (ActiveSession.mode == 0 && activeSession == null) {
                return;
            }

            // Only in mode 0 is the session looked up a second time, after the null check has
            // passed.
            if (ActiveSession.mode == 0) {
                activeSession = ComponentLocator.getSession();
            }

            activeSession.setFlag(40, true);
        }
    }

    private static String decode(String encoded) {
        char[] arr = encoded.toCharArray();
        int len = arr.length;
        int idx = 0;
        int key;

        // XOR each character with a key chosen by its position
        while (idx < len) {
            // Positions 0 and 2 of each five-character cycle share key 115. Index 12 gives 12 % 5
            // = 2, so key 115, and 'A' (65) becomes 65 ^ 115 = 50.
            switch (idx % 5) {
                case 0:
                    key = 115;
                    break;

                case 1:
                    key = 55;
                    break;

                case 2:
                    key = 115;
                    break;

                case 3:
                    key = 94;
                    break;

                default:
                    key = 30;
                    break;
            }

            // Keys stay under 128, so the upper bits of each char pass through unchanged, and XOR
            // with the same key reverses itself.
            arr[idx] = (char) (arr[idx] ^ key);
            idx++;
        }

        return new String(arr);
    }
}
