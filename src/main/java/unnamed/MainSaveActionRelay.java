package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Bridges tertiary action to panel method.
 */
class MainSaveActionRelay implements ActionListener {
    private final ImageViewPanel target;

    MainSaveActionRelay(ImageViewPanel target) {
        this.target = target;
    }

    public void actionPerformed(ActionEvent actionEvent) {
        target.onThirdAction(actionEvent);
    }
}
