/*
 * Mouse listener that passes presses, clicks and releases to showPopup, because which of these is
 * the popup trigger differs by platform; showPopup ignores the non-trigger events.
 */
package app.ui2;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PopupMouseListener extends MouseAdapter {
    PopupMouseListener(ClipboardTextField t) {
        target = t;
    }

    public void mousePressed(MouseEvent mouseevent) {
        target.showPopup(mouseevent);
    }

    public void mouseClicked(MouseEvent mouseevent) {
        target.showPopup(mouseevent);
    }

    public void mouseReleased(MouseEvent mouseevent) {
        target.showPopup(mouseevent);
    }

    private final ClipboardTextField target;
}
