package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Bridges quaternary action to panel method.
 */
class MainExportActionRelay implements ActionListener {
    private final ImageViewPanel target;

    MainExportActionRelay(ImageViewPanel target) {
        this.target = target;
    }

    public void actionPerformed(ActionEvent actionEvent) {
        target.onFourthAction(actionEvent);
    }
}
