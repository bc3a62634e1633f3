/*
 * Key listener that passes key presses and key releases to the BasePanel's matching handlers;
 * typed-key events are ignored.
 */
package app.ui2;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class KeyDispatcher extends KeyAdapter {
    KeyDispatcher(BasePanel t) {
        target = t;
    }

    public void keyPressed(KeyEvent keyevent) {
        target.onKeyPressed(keyevent);
    }

    public void keyReleased(KeyEvent keyevent) {
        target.onKeyReleased(keyevent);
    }

    private final BasePanel target;
}
