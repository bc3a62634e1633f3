/*
 * Holds the image page and calls onSelectTool on it for every action event, passing the event
 * through unchanged.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes the select tool button's action event to the image page.
 */
class ImageViewSelectToolRelay implements ActionListener {
    private final ImageViewPanel target;

    ImageViewSelectToolRelay(ImageViewPanel target) {
        this.target = target;
    }

    public void actionPerformed(ActionEvent actionEvent) {
        target.onSelectTool(actionEvent);
    }
}
