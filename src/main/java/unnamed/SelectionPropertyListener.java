/*
 * When an incoming property change names the string built by decode, sets flag 40 on the session
 * obtained from ComponentLocator, unless the mode is 0 and that session is null.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class SelectionPropertyListener implements PropertyChangeListener {
    public void propertyChange(PropertyChangeEvent event) {
        // decode is called for every event, so the name being matched is recomputed each time.
        if (event.getPropertyName().equals(decode(""))) {
            ActiveSession session = ComponentLocator.getSession();

            if (ActiveSession.mode == 0 && session == null) {
                return;
            }

            // For mode 0, the session is fetched once more after the null check, and that value
            // receives the flag.
            if (ActiveSession.mode == 0) {
                session = ComponentLocator.getSession();
            }

            session.setFlag(40, true);
        }
    }

    private static String decode(String input) {
        char[] chars = input.toCharArray();
        int total = chars.length;
        int index = 0;
        int key;

        // XOR each character with a key chosen by its position
        while (index < total) {
            // Index 8 gives 8 % 5 = 3, so key 86, and 'A' (65) at that index becomes 65 ^ 86 = 23.
            switch (index % 5) {
                case 0:
                    key = 89;
                    break;

                case 1:
                    key = 4;
                    break;

                case 2:
                    key = 29;
                    break;

                case 3:
                    key = 86;
                    break;

                default:
                    key = 68;
                    break;
            }

            // Keys below 128 leave a character's upper bits intact, and the same XOR applied again
            // undoes the change.
            chars[index] = (char) (chars[index] ^ key);
            index++;
        }

        return new String(chars);
    }
}
