/*
 * List model that tracks one marked row by setting slot 0 of its Object[] row to true and storing
 * that row's index. After each change it fires contentsChanged with a string marker as the source,
 * and index0 is either the new row or -1. When the flag is off, adding the first row, or removing
 * the marked row while others remain, selects row 0.
 */
package app.filechooser;

import javax.swing.DefaultListModel;

class SelectableListModel extends DefaultListModel {
	public static final String KEY;

	static {
		KEY = decode("");
	}

	private int selectedIndex;

	public SelectableListModel() {
		selectedIndex = -1;
	}

	public void setSelectedIndex(int index) {
		var toggled = FileListPanel.toggled;
		if (!toggled) {
			// When the flag is off, an index at or past the size throws; for example, index 5 with
			// 5 rows.
			if (index >= getSize()) {
				throw new ArrayIndexOutOfBoundsException(
						decode("") + getSize() + decode("") + index);
			}
		}
		if (toggled || index < 0) {
			// clears the current selection
			if (toggled ? index < 0 : selectedIndex < 0)
				return;
			// Clearing unmarks the old row and fires (-1, old); for example, with row 2 marked,
			// index -1 yields the event (-1, 2).
			Object row[] = (Object[]) getElementAt(selectedIndex);
			row[0] = new Boolean(false);
			setElementAt(row, selectedIndex);
			int i = selectedIndex;
			selectedIndex = index;
			fireContentsChanged(decode(""), -1, i);
			return;
		}
		Object row[] = (Object[]) getElementAt(index);
		row[0] = new Boolean(true);
		setElementAt(row, index);
		if (selectedIndex != -1) {
			if (selectedIndex != index) {
				row = (Object[]) getElementAt(selectedIndex);
				row[0] = new Boolean(false);
				setElementAt(row, selectedIndex);
			}
			// Reselecting the row that is already marked stores nothing new and fires no event.
			if (index == selectedIndex)
				return;
		}
		selectedIndex = index;
		fireContentsChanged(decode(""), index, index);
	}

	public int getSelectedIndex() {
		boolean flag = FileListPanel.toggled;
		if (!flag) {
			// Any stored negative, such as -3 from setSelectedIndex(-3), is reported as -1 when
			// the flag is off.
			if (selectedIndex < 0)
				return -1;
		}
		return selectedIndex;
	}

	public void addElement(Object obj) {
		super.addElement(obj);
		boolean flag = FileListPanel.toggled;
		if (!flag) {
			if (getSize() != 1)
				return;
		}
		setSelectedIndex(0);
	}

	public void removeElementAt(int index) {
		var flag = FileListPanel.toggled;
		super.removeElementAt(index);
		if (!flag) {
			// Removing a row above the mark shifts the mark up: with row 3 marked, removing row 1
			// makes it row 2.
			if (index < selectedIndex) {
				selectedIndex--;
				return;
			}
		}
		if (index != selectedIndex)
			return;
		selectedIndex = -1;
		if (!flag) {
			if (getSize() > 0) {
				setSelectedIndex(0);
				return;
			}
		}
		fireContentsChanged(decode(""), -1, -1);
	}

	public void removeAllElements() {
		var flag = FileListPanel.toggled;
		if (!flag) {
			if (selectedIndex >= 0) {
				int i = selectedIndex;
				selectedIndex = -1;
				// The clear event goes out before the rows are removed.
				fireContentsChanged(decode(""), selectedIndex, i);
			}
		}
		super.removeAllElements();
	}

	// Decodes an XOR-obfuscated string literal.
	private static String decode(String s) {
		char[] cs = s.toCharArray();
		int i = 0;
		while (i < cs.length) {
			int key;
			switch (i % 5) {
			case 0:
				key = 95;
				break;
			case 1:
				key = 111;
				break;
			case 2:
				key = 44;
				break;
			case 3:
				key = 41;
				break;
			default:
				key = 113;
				break;
			}
			cs[i] = (char) (cs[i] ^ key);
			i++;
		}
		return new String(cs);
	}
}
