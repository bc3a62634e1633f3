package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the panel's first action handler.
 */
class MainActionRelay implements ActionListener {
    private final ImageViewPanel target;

    MainActionRelay(ImageViewPanel target) {
        this.target = target;
    }

    public void actionPerformed(ActionEvent actionEvent) {
        target.onFirstAction(actionEvent);
    }
}
