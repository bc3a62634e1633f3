/*
 * Key listener that hides the text field's popup menu on any key press, reaching the menu through
 * the package accessor.
 */
package app.ui2;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PopupHideKeyListener extends KeyAdapter {
    PopupHideKeyListener(ClipboardTextField t) {
        target = t;
    }

    public void keyPressed(KeyEvent keyevent) {
        ClipboardTextField.getPopupMenu(target).setVisible(false);
    }

    private final ClipboardTextField target;
}
