/*
 * Reacts to a property change event only when its name matches the string decode produces, then
 * fetches the session from ComponentLocator and sets its flag 40, leaving early in mode 0 if there
 * is no session.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Reacts to updates of the watched property.
 */
class ScrollPropertyListener implements PropertyChangeListener {
    public void propertyChange(PropertyChangeEvent propertyChangeEvent) {
        // The comparison string is rebuilt by decode each time an event arrives.
        if (propertyChangeEvent.getPropertyName().equals(decode(""))) {
            ActiveSession activeSession = ComponentLocator.getSession();

            if (ActiveSession.mode == 0 && activeSession == null) {
                return;
            }

            // Mode 0 triggers a fresh lookup after the null check, and the flag is set on that
            // lookup's result.
            if (ActiveSession.mode == 0) {
                activeSession = ComponentLocator.getSession();
            }

            activeSession.setFlag(40, true);
        }
    }

    private static String decode(String data) {
        char[] buffer = data.toCharArray();
        int limit = buffer.length;
        int idx = 0;
        int num;

        // XOR each character with a key chosen by its position
        while (idx < limit) {
            // Index 3 gives 3 % 5 = 3, so key 93, and 'A' (65) there becomes 65 ^ 93 = 28. Index 5
            // wraps back to key 44.
            switch (idx % 5) {
                case 0:
                    num = 44;
                    break;

                case 1:
                    num = 115;
                    break;

                case 2:
                    num = 9;
                    break;

                case 3:
                    num = 93;
                    break;

                default:
                    num = 65;
                    break;
            }

            // All keys are below 128, so only the low seven bits change. Because XOR is
            // self-inverse, decode applied twice returns its input.
            buffer[idx] = (char) (buffer[idx] ^ num);
            idx++;
        }

        return new String(buffer);
    }
}
