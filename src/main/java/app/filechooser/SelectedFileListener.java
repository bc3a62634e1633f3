/*
 * Listens for one named property change, shows the new file in the panel's preview, then sets the
 * panel's selection state to 1 and refreshes its buttons.
 */
package app.filechooser;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;

class SelectedFileListener implements PropertyChangeListener {

	private final FileListPanel panel;

	SelectedFileListener(FileListPanel panel) {
		this.panel = panel;
	}

	@Override
	public void propertyChange(PropertyChangeEvent event) {
		if (event
				.getPropertyName().equals(decode(""))) {
			// The new value must be a File or null, or the cast throws ClassCastException.
			panel.filePreview
					.setFile((File) event.getNewValue());
			// The state is set first so that updateButtonStates sees the new value.
			panel.selectionState = 1;
			panel.updateButtonStates();
		}
	}

	// Decodes an XOR-obfuscated string literal.
	private static String decode(String s) {
		char[] cs = s.toCharArray();
		int i = 0;
		while (i < cs.length) {
			int key;
			switch (i % 5) {
			case 0:
				key = 113;
				break;
			case 1:
				key = 59;
				break;
			case 2:
				key = 50;
				break;
			case 3:
				key = 27;
				break;
			default:
				key = 77;
				break;
			}
			cs[i] = (char) (cs[i] ^ key);
			i++;
		}
		return new String(cs);
	}

}
