/*
 * Mirrors keyboard focus onto the ImageBrowserPanel's canvas. Gaining focus marks the canvas
 * selected and then switches the panel's card layout on cardHost to the card named by the private
 * decode helper's result. Losing focus clears the selection but leaves the shown card as it is.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class CanvasFocusListener extends FocusAdapter {
	private final ImageBrowserPanel panel;

	CanvasFocusListener(ImageBrowserPanel panel) {
		this.panel = panel;
	}

	@Override
	public void focusGained(FocusEvent e) {
		panel.canvas.setSelected(true);
		panel.cardLayout.show(panel.cardHost, decode(""));
	}

	@Override
	public void focusLost(FocusEvent e) {
		panel.canvas.setSelected(false);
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
		// The loop alternates between a check state, which returns once index reaches the length,
		// and a pass that transforms the single character at index before going back to the check.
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
				// The key depends only on the character's index modulo 5, so index 7, for example,
				// uses the case 2 key.
				switch (index % 5) {
					case 0:
						key = 105;
						break;
					case 1:
						key = 18;
						break;
					case 2:
						key = 93;
						break;
					case 3:
						key = 93;
						break;
					default:
						key = 1;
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
