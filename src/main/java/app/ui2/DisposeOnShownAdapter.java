/*
 * Component listener that disposes the given splash window as soon as the component it watches is
 * shown.
 */
package app.ui2;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class DisposeOnShownAdapter extends ComponentAdapter {
    DisposeOnShownAdapter(SplashWindow s) {
        dialog = s;
    }

    public void componentShown(ComponentEvent componentevent) {
        
        dialog.dispose();
    }

    private final SplashWindow dialog;
}
