/*
 * Watches property change events for the name that decode builds, then sets flag 40 on the session
 * from ComponentLocator, but exits early in mode 0 when that session is null.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Handles modifications of the watched property.
 */
class FocusPropertyListener implements PropertyChangeListener {
    public void propertyChange(PropertyChangeEvent propertyChangeEvent) {
        if (propertyChangeEvent.getPropertyName().equals(decode(""))) {
            // The first lookup serves only the mode 0 null check. In mode 0 it is replaced by a
            // second lookup before use.
            ActiveSession activeSession = ComponentLocator.getSession();

            if (ActiveSession.mode == 0 && activeSession == null) {
                return;
            }

            if (ActiveSession.mode == 0) {
                activeSession = ComponentLocator.getSession();
            }

            activeSession.setFlag(40, true);
        }
    }

    private static String decode(String input) {
        char[] data = input.toCharArray();
        int length = data.length;
        int index = 0;
        // XOR each character with a key chosen by its position
        while (index < length) {
            int mask;
            // Index 6 gives 6 % 5 = 1 and mask 120, and 'A' (65) at index 0 becomes 65 ^ 29 = 92.
            switch (index % 5) {
                case 0: mask = 29; break;
                case 1: mask = 120; break;
                case 2: mask = 92; break;
                case 3: mask = 89; break;
                default: mask = 7;
            }
            // Because XOR is its own inverse, applying decode to its own output restores the
            // original characters.
            data[index] = (char) (data[index] ^ mask);
            index++;
        }

        return new String(data);
    }
}
