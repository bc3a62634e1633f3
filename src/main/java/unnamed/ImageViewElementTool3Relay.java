/*
 * Holds the image page and calls onElementTool3 on it for every action event, passing the event
 * through unchanged.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes the action event of element tool button 3 to the image page.
 */
class ImageViewElementTool3Relay implements ActionListener {
    private final ImageViewPanel target;

    ImageViewElementTool3Relay(ImageViewPanel target) {
        this.target = target;
    }

    public void actionPerformed(ActionEvent actionEvent) {
        target.onElementTool3(actionEvent);
    }
}
