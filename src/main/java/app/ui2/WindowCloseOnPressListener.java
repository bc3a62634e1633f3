/*
 * Mouse listener that turns any press on the splash window's image panel into a WINDOW_CLOSING
 * event, so closing takes the window-listener path.
 */
package app.ui2;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;

class WindowCloseOnPressListener extends MouseAdapter {
    WindowCloseOnPressListener(SplashWindow2 t) {
        target = t;
    }

    public void mousePressed(MouseEvent mouseevent) {
        target.dispatchEvent(new WindowEvent(target, WindowEvent.WINDOW_CLOSING));
    }

    private final SplashWindow2 target;
}
