/*
 * Mouse listener that forwards each button press to the BasePanel's onMousePressed; clicks and
 * releases are ignored here.
 */
package app.ui2;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class MousePressedDispatcher extends MouseAdapter {
    MousePressedDispatcher(BasePanel t) {
        target = t;
    }

    public void mousePressed(MouseEvent mouseevent) {
        target.onMousePressed(mouseevent);
    }

    private final BasePanel target;
}
