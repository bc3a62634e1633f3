package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes the ImagePanel2 tool button's action event to the image page.
 */
class ImageViewImage2ToolRelay implements ActionListener {
    private final ImageViewPanel target;

    ImageViewImage2ToolRelay(ImageViewPanel target) {
        this.target = target;
    }

    public void actionPerformed(ActionEvent actionEvent) {
        target.onImage2Tool(actionEvent);
    }
}
