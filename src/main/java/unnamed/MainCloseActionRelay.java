package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Bridges quinary action to panel method.
 */
class MainCloseActionRelay implements ActionListener {
    private final ImageViewPanel target;

    MainCloseActionRelay(ImageViewPanel target) {
        this.target = target;
    }

    public void actionPerformed(ActionEvent actionEvent) {
        target.onFifthAction(actionEvent);
    }
}
