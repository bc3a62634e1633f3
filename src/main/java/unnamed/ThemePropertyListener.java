/*
 * Listens for a property change whose name equals the string produced by decode, then sets flag 40
 * on the session from ComponentLocator, returning without change when the mode is 0 and the
 * session is null.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Reacts to modifications of the watched property.
 */
class ThemePropertyListener implements PropertyChangeListener {
    public void propertyChange(PropertyChangeEvent propertyChangeEvent) {
        // The compared name comes from a fresh decode call on every event.
        if (propertyChangeEvent.getPropertyName().equals(decode(""))) {
            ActiveSession session = ComponentLocator.getSession();
            // The nested checks act like the two separate tests in the sibling listeners. In mode
            // 0 a null session ends the handler, and otherwise the session is fetched again before
            // use.
            if (ActiveSession.mode == 0) {
                if (session == null) {
                    return;
                }
                session = ComponentLocator.getSession();
            }

            session.setFlag(40, true);
        }
    }

    private static String decode(String data) {
        char[] array = data.toCharArray();
        int length = array.length;
        int position = 0;

        // XOR each character with a key chosen by its position
        while (position < length) {
            int xorKey;
            // Index 4 gives 4 % 5 = 4, so the default key 83, and 'A' (65) there becomes 65 ^ 83 =
            // 18.
            switch (position % 5) {
                case 0:
                    xorKey = 75;
                    break;
                case 1:
                    xorKey = 11;
                    break;
                case 2:
                    xorKey = 27;
                    break;
                case 3:
                    xorKey = 79;
                    break;
                default:
                    xorKey = 83;
                    break;
            }

            // With every key below 128, only the low seven bits flip, and applying decode to its
            // own output restores the input.
            array[position] = (char)(array[position] ^ xorKey);
            position++;
        }

        return new String(array);
    }
}
