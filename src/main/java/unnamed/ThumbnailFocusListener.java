/*
 * Mirrors keyboard focus onto the ImageBrowserPanel's thumbnail. Gaining focus sets it active and
 * then shows, in the panel's card layout on cardHost, the card named by the private decode
 * helper's result. Losing focus sets it inactive without changing the card.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class ThumbnailFocusListener extends FocusAdapter {
	private final ImageBrowserPanel panel;

	ThumbnailFocusListener(ImageBrowserPanel panel) {
		this.panel = panel;
	}

	@Override
	public void focusGained(FocusEvent e) {
		panel.thumbnail.setActive(true);
		panel.cardLayout.show(panel.cardHost, decode(""));
	}

	@Override
	public void focusLost(FocusEvent e) {
		panel.thumbnail.setActive(false);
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
				switch (index % 5) {
					case 0:
						key = 35;
						break;
					case 1:
						key = 13;
						break;
					case 2:
						key = 25;
						break;
					case 3:
						key = 110;
						break;
					default:
						key = 43;
						break;
				}
				// The cast back to char keeps the result in the 16-bit char range; every key here
				// is below 128, so only the low seven bits of each character can change.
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
