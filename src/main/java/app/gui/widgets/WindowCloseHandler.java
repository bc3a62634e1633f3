/*
 * When the window is closing, hands its FileChooserDialog to the static
 * FileChooserDialog.closeDialogFrom.
 */
package app.gui.widgets;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class WindowCloseHandler extends WindowAdapter {
    private final FileChooserDialog frame;
    WindowCloseHandler(FileChooserDialog frame) { this.frame = frame; }
    public void windowClosing(WindowEvent e) {
        FileChooserDialog.closeDialogFrom(frame);
    }
}
