package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes the image file tool button's action event to the image page.
 */
class ImageViewImageFileToolRelay implements ActionListener {
    private final ImageViewPanel target;

    ImageViewImageFileToolRelay(ImageViewPanel target) {
        this.target = target;
    }

    public void actionPerformed(ActionEvent actionEvent) {
        target.onImageFileTool(actionEvent);
    }
}
