/*
 * Holds the image page and calls onElementTool4 on it for every action event, passing the event
 * through unchanged.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes the action event of element tool button 4 to the image page.
 */
class ImageViewElementTool4Relay implements ActionListener {
    private final ImageViewPanel target;

    ImageViewElementTool4Relay(ImageViewPanel target) {
        this.target = target;
    }

    public void actionPerformed(ActionEvent actionEvent) {
        target.onElementTool4(actionEvent);
    }
}
