/*
 * Checks that text cut through one ClipboardTextField's popup menu can be pasted through
 * another's. Both fields sit in a real frame, and all the steps run inside one invokeAndWait on
 * the event thread.
 */
package app.ui2;

import static org.junit.Assert.assertEquals;

import java.awt.EventQueue;
import java.awt.GridLayout;
import java.awt.event.MouseEvent;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import org.junit.Test;

/** The text field's popup menu cuts, copies and pastes through the system clipboard. */
public class ClipboardTextFieldTest {

    /**
     * A right-button press at (5, 5) with the popup-trigger flag set makes the field show its
     * popup; the item at the given index is returned, and the test uses index 0 to cut and index 2
     * to paste.
     */
    private static JMenuItem popupItem(ClipboardTextField field, int index) {
        field.dispatchEvent(new MouseEvent(field, MouseEvent.MOUSE_PRESSED, 0L, 0, 5, 5, 1, true, MouseEvent.BUTTON3));
        return (JMenuItem) ClipboardTextField.getPopupMenu(field).getComponent(index);
    }

    @Test
    public void textCutFromOneFieldIsPastedIntoTheOther() throws Exception {
        ClipboardTextField source = new ClipboardTextField("hello world");
        ClipboardTextField target = new ClipboardTextField("second");
        JFrame frame = new JFrame();
        EventQueue.invokeAndWait(() -> {
            frame.setLayout(new GridLayout(2, 1));
            frame.add(source);
            frame.add(target);
            frame.pack();
            frame.setVisible(true);
            source.select(6, 11);
            // Selecting characters 6 to 11 covers "world", so cutting leaves "hello " in the
            // source.
            popupItem(source, 0).doClick();
            target.setCaretPosition(0);
            // With the caret at 0 the paste goes in before "second", giving "worldsecond".
            popupItem(target, 2).doClick();
            frame.dispose();
        });
        assertEquals("hello ", source.getText());
        assertEquals("worldsecond", target.getText());
    }
}
