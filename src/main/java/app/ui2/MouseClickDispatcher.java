/*
 * Mouse listener that sends each completed click to the FileBrowser's handleMouse; presses and
 * releases alone are ignored.
 */
package app.ui2;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class MouseClickDispatcher extends MouseAdapter {
    MouseClickDispatcher(FileBrowser t) {
        target = t;
    }

    public void mouseClicked(MouseEvent mouseevent) {
        target.handleMouse(mouseevent);
    }

    private final FileBrowser target;
}
