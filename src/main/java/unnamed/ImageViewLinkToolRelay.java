package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes the link tool button's action event to the image page.
 */
class ImageViewLinkToolRelay implements ActionListener {
    private final ImageViewPanel target;

    ImageViewLinkToolRelay(ImageViewPanel target) {
        this.target = target;
    }

    public void actionPerformed(ActionEvent actionEvent) {
        target.onLinkTool(actionEvent);
    }
}
