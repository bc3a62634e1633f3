/*
 * Motion listener that forwards drag events to the ImagePanel's onMouseDragged; plain mouse
 * movement without a button is ignored.
 */
package app.ui2;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class MouseDragForwarder extends MouseMotionAdapter {
    MouseDragForwarder(ImagePanel t) {
        target = t;
    }

    public void mouseDragged(MouseEvent mouseevent) {
        target.onMouseDragged(mouseevent);
    }

    private final ImagePanel target;
}
