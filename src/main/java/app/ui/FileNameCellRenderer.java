/*
 * Shows each list entry, a file path string, as only its final name component, with white text on
 * the system active-caption colour when selected and black on white otherwise.
 */
package app.ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.SystemColor;
import java.io.File;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

class FileNameCellRenderer extends JLabel implements ListCellRenderer {
    public FileNameCellRenderer(FilePanel panel) {
       	// A JLabel is transparent by default, so without this the per-cell background colours
       	// would not be painted.
       	setOpaque(true);
    }
	
    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean hasFocus) {
    	if (value != null) {
			setText((new File((String)value)).getName());
		} else {
			setText("");
		}
        if ( isSelected ) {
            setBackground(SystemColor.activeCaption);
            setForeground(Color.white);
        }
        else {
            setBackground(Color.white);
            setForeground(Color.black);
        }

        return this;
    }
}
