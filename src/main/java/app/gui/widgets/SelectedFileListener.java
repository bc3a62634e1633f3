/*
 * Listens for property changes on a JFileChooser and reacts only to the one property name that
 * decode produces. For that property it stores the event's new value as the preview's selected
 * file and passes it to the preview's setImage. Every other change is ignored.
 */
package app.gui.widgets;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;

class SelectedFileListener implements PropertyChangeListener {

    private final FilePreview preview;

    SelectedFileListener(FilePreview p) {
        this.preview = p;
    }

    public void propertyChange(PropertyChangeEvent e) {
        if (!e.getPropertyName().equals(decode(""))) {
            return;
        }

        // The new value is cast to File, and a null value is stored as is.
        preview.selectedFile = (File) e.getNewValue();
        preview.setImage(preview.selectedFile);
    }

    /**
     * Same position-based XOR scheme as the other decode helpers, but with its own five key
     * values.
     */
    private static String decode(String base_data) {
        char[] data = base_data.toCharArray();
        int i = 0;
        while (i < data.length) {
            switch (i % 5) {
                case 0:
                    data[i] ^= 0x55;
                    break;
                case 1:
                    data[i] ^= 0x09;
                    break;
                case 2:
                    data[i] ^= 0x1D;
                    break;
                case 3:
                    data[i] ^= 0x53;
                    break;
                case 4:
                    data[i] ^= 0x4F;
                    break;
            }
            i++;
        }
        return (new String(data));
    }

}
