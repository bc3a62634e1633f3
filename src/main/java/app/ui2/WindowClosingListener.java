/*
 * Window listener that dismisses its splash window when a closing request arrives, hiding and
 * disposing it.
 */
package app.ui2;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class WindowClosingListener extends WindowAdapter {
    WindowClosingListener(SplashWindow2 t) {
        target = t;
    }

    public void windowClosing(WindowEvent windowevent) {
        SplashWindow2.dismiss(target);
    }

    private final SplashWindow2 target;
}
