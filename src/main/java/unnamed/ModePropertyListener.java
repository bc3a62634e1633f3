/*
 * Sets flag 40 on the session from ComponentLocator whenever a property change event names the
 * string built by decode, skipping the update when the mode is 0 and no session is available.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class ModePropertyListener implements PropertyChangeListener {
    public void propertyChange(PropertyChangeEvent propertyChangeEvent) {
        // decode rebuilds the compared name on each call. The string is not stored between events.
        if (propertyChangeEvent.getPropertyName().equals(decode(""))) {
            ActiveSession currentSession = ComponentLocator.getSession();

            if (ActiveSession.mode == 0 && currentSession == null) {
                return;
            }

            // In mode 0 the session is fetched again once the null check has passed, and the flag
            // is set on that second result.
            if (ActiveSession.mode == 0) {
                currentSession = ComponentLocator.getSession();
            }

            currentSession.setFlag(40, true);
        }
    }

    private static String decode(String data) {
        char[] array = data.toCharArray();
        int length = array.length;
        int index = 0;

        // XOR each character with a key chosen by its position
        while (index < length) {
            int keyCode;
            // Positions 0 and 1 both use key 106. Index 9 gives 9 % 5 = 4, so the default key 112,
            // and 'A' (65) becomes 65 ^ 112 = 49.
            switch (index % 5) {
                case 0:
                    keyCode = 106;
                    break;
                case 1:
                    keyCode = 106;
                    break;
                case 2:
                    keyCode = 66;
                    break;
                case 3:
                    keyCode = 114;
                    break;
                default:
                    keyCode = 112;
                    break;
            }

            // XOR with a key below 128 touches only the low seven bits, and repeating the same XOR
            // restores the character.
            array[index] = (char)(array[index] ^ keyCode);
            index++;
        }

        return new String(array);
    }
}
