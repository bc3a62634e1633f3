/*
 * Drives a ResizablePanel with synthetic left-button mouse events. It checks that dragging the
 * body moves the panel, that once toggled a corner-handle drag resizes it, and that property
 * changes carry the new location and size.
 */
package app.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

/** A designer element moves when dragged by its body and resizes when dragged by a handle. */
public class ResizablePanelTest {

    /**
     * Events go through dispatchEvent, so the panel's own mouse listeners handle them as they
     * would handle real input.
     */
    private static void mouse(ResizablePanel panel, int id, int x, int y) {
        panel.dispatchEvent(new MouseEvent(panel, id, 0L, 0, x, y, 1, false, MouseEvent.BUTTON1));
    }

    @Test
    public void dragMovesTheBodyAndResizesByTheCornerHandle() {
        ResizablePanel panel = new ResizablePanel();
        panel.setBounds(100, 100, 50, 40);
        List<Object> changes = new ArrayList<>();
        panel.addPropertyChangeListener(e -> changes.add(e.getNewValue()));

        mouse(panel, MouseEvent.MOUSE_PRESSED, 10, 10);
        // Dragging by (5, 7) from the press point moves the origin from (100, 100) to (105, 107)
        // and leaves the 50 by 40 size unchanged.
        mouse(panel, MouseEvent.MOUSE_DRAGGED, 15, 17);
        assertEquals(new Rectangle(105, 107, 50, 40), panel.getBounds());

        // The handle is used only after setToggled(true); a MOUSE_MOVED at (47, 37), near the 50
        // by 40 bottom-right corner, comes before the press, as it would with a real mouse.
        panel.setToggled(true);
        mouse(panel, MouseEvent.MOUSE_MOVED, 47, 37);
        mouse(panel, MouseEvent.MOUSE_PRESSED, 47, 37);
        // Dragging the handle by (10, 5) grows 50 by 40 to 60 by 45 and keeps the origin where the
        // body drag left it.
        mouse(panel, MouseEvent.MOUSE_DRAGGED, 57, 42);
        assertEquals(new Rectangle(105, 107, 60, 45), panel.getBounds());
        assertTrue(changes.contains(new Point(105, 107)));
        // The last change fired carries the new size.
        assertEquals(new Dimension(60, 45), changes.get(changes.size() - 1));
    }
}
