/*
 * Calls ImageViewPanel.onTabChanged once for each ChangeEvent from its source, passing the event
 * on unchanged.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Forwards change events to the panel.
 */
class ImageViewTabChangeRelay implements ChangeListener {
    private final ImageViewPanel target;

    ImageViewTabChangeRelay(ImageViewPanel target) {
        this.target = target;
    }

    public void stateChanged(ChangeEvent changeEvent) {
        target.onTabChanged(changeEvent);
    }
}
