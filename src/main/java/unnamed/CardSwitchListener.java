/*
 * Reacts to a property change by showing a card in the cardPanel of the owner that
 * ImageFileModel.ownerOf returns for the held model, but only when the event's new value is true.
 * The card name comes from the private decode helper.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class CardSwitchListener implements PropertyChangeListener {
	private final ImageFileModel model;

	CardSwitchListener(ImageFileModel model) {
		this.model = model;
	}

	@Override
	public void propertyChange(PropertyChangeEvent e) {
		// The new value is cast and unboxed as a Boolean, so a null value throws a
		// NullPointerException and a non-Boolean value throws a ClassCastException instead of
		// being ignored.
		if ((Boolean) e.getNewValue())
			ImageFileModel.ownerOf(model).cardLayout
					.show(ImageFileModel.ownerOf(model).cardPanel, decode(""));
	}

	// XOR-decodes the string with a five-value repeating key
	private static String decode(String s) {
		char[] chars = s.toCharArray();
		int length = chars.length;
		int index = 0;
		int check;
		if (length == 1) {
			check = 0;
		} else {
			check = 1;
		}
		while (true) {
			if (check != 0) {
				if (index >= length) {
					return new String(chars);
				}
				check = 0;
				continue;
			}
			char[] buffer = chars;
			int position = index;
			while (true) {
				char c = buffer[position];
				int key;
				// Each character is XORed with the key picked by its index modulo 5; index 5, for
				// example, wraps back to the case 0 key.
				switch (index % 5) {
					case 0:
						key = 114;
						break;
					case 1:
						key = 78;
						break;
					case 2:
						key = 20;
						break;
					case 3:
						key = 35;
						break;
					default:
						key = 88;
						break;
				}
				buffer[position] = (char) (c ^ key);
				index++;
				if (length != 0) {
					check = 1;
					break;
				}
				buffer = chars;
				position = length;
			}
		}
	}
}
