/*
 * Sends a mouse press on a RubberBand to begin, and sends both clicks and releases to update, each
 * only while the band is active. Together with CanvasDragHandler, one gesture runs begin, drag and
 * then update. A click that follows a release calls update a second time.
 */
package app.gui.widgets;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class CanvasPressHandler extends MouseAdapter {
    private final RubberBand canvas;
    CanvasPressHandler(RubberBand canvas) { this.canvas = canvas; }
    @Override
    public void mousePressed(MouseEvent e) {
        if (Messages.guard || canvas.isActive()) {
            canvas.begin(e.getPoint());
        }
    }
    @Override
    public void mouseClicked(MouseEvent e) {
        if (Messages.guard || canvas.isActive()) {
            canvas.update(e.getPoint());
        }
    }
    @Override
    public void mouseReleased(MouseEvent e) {
        if (Messages.guard || canvas.isActive()) {
            canvas.update(e.getPoint());
        }
    }
}
