/*
 * Keeps the page canvas image in step with the image chosen for the text page whenever a watched
 * property changes.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Puts the image chosen for the text page on the page canvas too.
 */
class EditorImageSyncListener implements PropertyChangeListener {
    private final EditorPanel target;
    EditorImageSyncListener(EditorPanel e) { target = e; }
    public void propertyChange(PropertyChangeEvent e) {
        String path = target.leftEditor.getImagePath();
        // Skips loadImage when the right editor already has the same path, so an unchanged path is
        // not loaded again.
        if (!path.equals(target.rightEditor.getImagePath()))
            target.rightEditor.loadImage(path, true);
    }
}
