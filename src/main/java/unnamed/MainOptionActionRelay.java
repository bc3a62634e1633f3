package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Bridges secondary action to panel method.
 */
class MainOptionActionRelay implements ActionListener {
    private final ImageViewPanel target;

    MainOptionActionRelay(ImageViewPanel target) {
        this.target = target;
    }

    public void actionPerformed(ActionEvent actionEvent) {
        target.onSecondAction(actionEvent);
    }
}
