/*
 * Sends mouse-drag points to the RubberBand's drag method, but only while the band reports itself
 * active or Messages.guard is set.
 */
package app.gui.widgets;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class CanvasDragHandler extends MouseMotionAdapter {
    private final RubberBand canvas;
    CanvasDragHandler(RubberBand canvas) { this.canvas = canvas; }
    @Override
    public void mouseDragged(MouseEvent e) {
        if (Messages.guard || canvas.isActive()) {
            canvas.drag(e.getPoint());
        }
    }
}
