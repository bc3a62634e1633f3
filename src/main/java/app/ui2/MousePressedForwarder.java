/*
 * Mouse listener that forwards each button press to the ImagePanel's onMousePressed; clicks and
 * releases are ignored here.
 */
package app.ui2;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class MousePressedForwarder extends MouseAdapter {
    MousePressedForwarder(ImagePanel t) {
        target = t;
    }

    public void mousePressed(MouseEvent mouseevent) {
        target.onMousePressed(mouseevent);
    }

    private final ImagePanel target;
}
