/*
 * Draws list rows given as Object[] pairs, with a Boolean mark in slot 0 and a String label in
 * slot 1, as an icon label plus a text label. One panel is reused for every row and restyled in
 * place. So when FileListPanel.toggled is set, the icon, font and text keep whatever the previous
 * row left.
 */
package app.filechooser;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.SystemColor;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;
import javax.swing.border.Border;

class ListItemRenderer extends JPanel implements ListCellRenderer {
	Icon checkedIcon = null;
	Icon uncheckedIcon = null;

	/**
	 * Marked rows use the bold 13-point font and other rows the plain 12-point one.
	 */
	Font boldFont = new Font(decode(""), Font.BOLD, 13);
	Font plainFont = new Font(decode(""), Font.PLAIN, 12);

	Border emptyBorder = BorderFactory.createEmptyBorder();

	Border selectedBorder = BorderFactory.createLineBorder(Color.yellow, 1);

	JLabel iconLabel = new JLabel();
	JLabel textLabel = new JLabel();

	public ListItemRenderer(Icon checkedIcon, Icon uncheckedIcon) {
		setBackground(Color.white);
		textLabel.setOpaque(true);
		setLayout(new BorderLayout());
		iconLabel.setPreferredSize(new Dimension(20, 20));
		this.checkedIcon = checkedIcon;
		this.uncheckedIcon = uncheckedIcon;
		add(iconLabel, decode(""));
		add(textLabel, decode(""));
	}

	@Override
	public Component getListCellRendererComponent(JList list,
			Object value, int index, boolean isSelected,
			boolean hasCellFocus) {
		boolean flag = FileListPanel.toggled;
		Object row[] = (Object[]) value;
		if (!flag) {
			// Marked rows get the checked icon, bold text and a pale blue background; unmarked
			// rows go back to the unchecked icon, plain text and white.
			if (((Boolean) row[0]).booleanValue()) {
				iconLabel.setIcon(checkedIcon);
				textLabel.setFont(boldFont);
				textLabel.setBackground(new Color(220, 220, 255));
				if (flag) {
					iconLabel.setIcon(uncheckedIcon);
					textLabel.setFont(plainFont);
					textLabel.setBackground(Color.white);
				}
			} else {
				iconLabel.setIcon(uncheckedIcon);
				textLabel.setFont(plainFont);
				textLabel.setBackground(Color.white);
			}
		} else
			textLabel.setBackground(Color.white);
		iconLabel.repaint();
		JLabel jlabel = textLabel;
		if (!flag) {
			textLabel.setText((String) row[1]);
			// The cell with focus gets a one-pixel yellow border; every other cell gets the empty
			// border, so the reused panel drops a border left by an earlier row.
			if (hasCellFocus) {
				textLabel.setBorder(selectedBorder);
				if (flag) {
					jlabel = textLabel;
					jlabel.setBorder(emptyBorder);
				}
			} else {
				jlabel = textLabel;
				jlabel.setBorder(emptyBorder);
			}
		} else
			jlabel.setBorder(emptyBorder);
		// Selection overrides the background with the system caption colour. When the flag is off
		// the text turns white; when it is on the text is reset to black.
		if (isSelected) {
			textLabel.setBackground(SystemColor.activeCaption);
			textLabel.setForeground(Color.white);
			if (!flag) {
				return this;
			}
		}
		textLabel.setForeground(Color.black);
		return this;
	}

	public Rectangle getIconBounds() {
		return iconLabel.getBounds();
	}

	public Rectangle getTextBounds() {
		return textLabel.getBounds();
	}

	// Decodes an XOR-obfuscated string literal.
	private static String decode(String s) {
		char[] cs = s.toCharArray();
		int i = 0;
		while (i < cs.length) {
			int key;
			switch (i % 5) {
			case 0:
				key = 107;
				break;
			case 1:
				key = 89;
				break;
			case 2:
				key = 117;
				break;
			case 3:
				key = 95;
				break;
			default:
				key = 116;
				break;
			}
			// XOR undoes itself, so applying the same five-key cycle twice gives back the input.
			cs[i] = (char) (cs[i] ^ key);
			i++;
		}
		return new String(cs);
	}
}
