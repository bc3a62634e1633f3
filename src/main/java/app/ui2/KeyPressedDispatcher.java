/*
 * Key listener that sends each key press to the FileBrowser's handleKey; releases and typed keys
 * are ignored.
 */
package app.ui2;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class KeyPressedDispatcher extends KeyAdapter {
    KeyPressedDispatcher(FileBrowser t) {
        target = t;
    }

    public void keyPressed(KeyEvent keyevent) {
        target.handleKey(keyevent);
    }

    private final FileBrowser target;
}
