/*
 * Drives EditorPanel's rubber band with mouse events sent straight to its editor. Each test picks
 * a tool mode in the shared ActiveSession, arms selectionTool, drags on rightEditor and checks the
 * element that the release adds. The session is put in ComponentLocator in @Before, before the
 * page is built. Its refresh is emptied, so no main window is needed.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import org.junit.Before;
import org.junit.Test;

import ui.FileLabelCanvas;
import ui.ValueCanvas;

/**
 * The page designer (page 3). Its load and save stop at the document: SettingsStore keeps its
 * values under hidden keys (decryptString("")), so its typed reads throw ClassCastException. initComponents
 * stops at add(mainSplitPane, decodeString("")), so the page canvas is never shown and no element can take
 * the focus that the DELETE key needs. The tool buttons reach dispatchToolCommand, whose hidden command
 * strings always choose the select tool (20): the test sets the tool mode as the branch of a tool does.
 */
public class EditorPanelTest {

    /**
     * Shared with the page through ComponentLocator; the test reads its tool mode and flags after
     * each drag.
     */
    private ActiveSession session;

    @Before
    public void unregisteredSession() {
        AppControl.setActive(false);                    // an unregistered copy, as after the start
        session = new ActiveSession(null) {
            @Override
            public void refresh() {                     // brings MainFrame's menus up to date; no MainFrame here
            }
        };
        ComponentLocator.setSession(session);
    }

    @Test
    public void releasingTheRubberBandAddsAnElementOfTheToolAtItsRectangle() {
        EditorPanel page = new EditorPanel();

        session.setToolMode(26);                        // the label tool
        // Arming the tool makes the press, drag and release below add an element; the release
        // disarms it again, as checked further down.
        page.selectionTool.setActive(true);
        drag(page.rightEditor, 10, 12, 60, 52);

        // The element just added is read from index 0: after the second drag the newer element is
        // at 0 and the label has moved on.
        FileLabelCanvas label = (FileLabelCanvas) page.rightEditor.getComponent(0);
        // Dragging from (10,12) to (60,52) gives a width of 60 - 10 = 50 and a height of 52 - 12 =
        // 40.
        assertEquals(new Point(10, 12), label.getAdjustedLocation());
        assertEquals(new Dimension(50, 40), label.getInnerSize());
        // Flag 42 is raised when the element is added.
        assertTrue(session.isFlagSet(42));
        assertEquals(20, session.getToolMode());        // back to the select tool
        assertFalse(page.selectionTool.isActive());

        session.setToolMode(33);                        // the fourth value tool; a click gets the default size
        page.selectionTool.setActive(true);
        // This drag spans only 2 by 5 pixels, so the 24 by 24 checked below comes from the default
        // size, not from the rectangle.
        drag(page.rightEditor, 70, 70, 72, 75);

        ValueCanvas value = (ValueCanvas) page.rightEditor.getComponent(0);
        // Tool mode 33 yields a ValueCanvas whose own mode is 4.
        assertEquals(4, value.getMode());
        assertEquals(new Dimension(24, 24), value.getInnerSize());
        // Both elements remain: the second addition did not replace the label.
        assertEquals(2, page.rightEditor.getComponentCount());
    }

    /**
     * Sends press, drag and release to the component in that order, with button 1 held through the
     * drag. Component.dispatchEvent runs the listeners on the calling thread, so no window or
     * event queue is needed.
     */
    private static void drag(Component c, int x1, int y1, int x2, int y2) {
        c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK, x1, y1, 1, false, MouseEvent.BUTTON1));
        c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_DRAGGED, 0, InputEvent.BUTTON1_DOWN_MASK, x2, y2, 0, false, MouseEvent.NOBUTTON));
        c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_RELEASED, 0, 0, x2, y2, 1, false, MouseEvent.BUTTON1));
    }
}
