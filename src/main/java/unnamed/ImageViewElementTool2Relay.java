/*
 * Holds the image page and calls onElementTool2 on it for every action event, passing the event
 * through unchanged.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes the action event of element tool button 2 to the image page.
 */
class ImageViewElementTool2Relay implements ActionListener {
    private final ImageViewPanel target;

    ImageViewElementTool2Relay(ImageViewPanel target) {
        this.target = target;
    }

    public void actionPerformed(ActionEvent actionEvent) {
        target.onElementTool2(actionEvent);
    }
}
