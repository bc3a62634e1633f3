/*
 * When a property change event carries the name that decode builds, fetches the current session
 * from ComponentLocator and sets its flag 40 to true, returning without any change when the mode
 * is 0 and no session is found.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Updates session state when the watched property changes.
 */
class EditPropertyListener implements PropertyChangeListener {
    public void propertyChange(PropertyChangeEvent propertyChangeEvent) {
        // The name to compare against is rebuilt by decode on every event instead of being held in
        // a field.
        if (propertyChangeEvent.getPropertyName().equals(decode(""))) {
            ActiveSession activeSession = ComponentLocator.getSession();

            if (ActiveSession.mode == 0 && activeSession == null) {
                return;
            }

            if (ActiveSession.mode == 0) {
                // In mode 0 the session is fetched a second time after the null check, and that
                // second result is the one whose flag gets set.
                activeSession = ComponentLocator.getSession();
            }

            activeSession.setFlag(40, true);
        }
    }

    private static String decode(String encoded) {
        char[] arr = encoded.toCharArray();
        int i = 0;
        int key;
        int len = arr.length;

        // XOR each character with a key chosen by its position
        while (i < len) {
            // The keys repeat every five characters. Index 7 gives 7 % 5 = 2, so key 104, and a
            // character 'A' (65) at index 0 becomes 65 ^ 34 = 99, which is 'c'.
            switch (i % 5) {
                case 0:
                    key = 34;
                    break;

                case 1:
                    key = 24;
                    break;

                case 2:
                    key = 104;
                    break;

                case 3:
                    key = 11;
                    break;

                default:
                    key = 95;
                    break;
            }

            // Every key is below 128, so only the low seven bits of a character can change. XOR
            // undoes itself, so running decode twice gives back the input.
            arr[i] = (char) (arr[i] ^ key);
            i++;
        }

        return new String(arr);
    }
}
