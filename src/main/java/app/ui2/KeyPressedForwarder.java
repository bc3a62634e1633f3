/*
 * Key listener that forwards each key press to the ImagePanel's onKeyPressed; other key events are
 * ignored.
 */
package app.ui2;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class KeyPressedForwarder extends KeyAdapter {
    KeyPressedForwarder(ImagePanel t) {
        target = t;
    }

    public void keyPressed(KeyEvent keyevent) {
        target.onKeyPressed(keyevent);
    }

    private final ImagePanel target;
}
