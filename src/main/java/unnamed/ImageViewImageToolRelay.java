package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes the image tool button's action event to the image page.
 */
class ImageViewImageToolRelay implements ActionListener {
    private final ImageViewPanel target;

    ImageViewImageToolRelay(ImageViewPanel target) {
        this.target = target;
    }

    public void actionPerformed(ActionEvent actionEvent) {
        target.onImageTool(actionEvent);
    }
}
