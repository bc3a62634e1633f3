/*
 * Holds the image page and calls onElementTool1 on it for every action event, passing the event
 * through unchanged.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes the action event of element tool button 1 to the image page.
 */
class ImageViewElementTool1Relay implements ActionListener {
    private final ImageViewPanel target;

    ImageViewElementTool1Relay(ImageViewPanel target) {
        this.target = target;
    }

    public void actionPerformed(ActionEvent actionEvent) {
        target.onElementTool1(actionEvent);
    }
}
