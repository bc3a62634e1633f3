/*
 * Keeps the panel's file preview in step with the selection events the list model fires. A
 * negative index0 clears the preview image; otherwise the path in slot 1 of the affected row goes
 * to the preview.
 */
package app.filechooser;

import java.awt.Image;

import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

class PreviewListDataListener implements ListDataListener {
	private final FileListPanel panel;

	PreviewListDataListener(FileListPanel panel) {
		this.panel = panel;
	}

	@Override
	public void contentsChanged(ListDataEvent event) {
		var toggled = FileListPanel.toggled;
		// Events that DefaultListModel raises itself carry the model as their source, which never
		// equals a String. So when the flag is off, only the explicitly fired marker events get
		// through.
		var flag = event.getSource()
				.equals(decode(""));
		if (!toggled) {
			if (!flag) {
				return;
			}
		}
		int index = event.getIndex0();
		if (!toggled) {
			if (index < 0) {
				panel.fileInfoView.setImage((Image) null);
				return;
			}
		}
		Object row[] = (Object[]) panel.fileModel.getElementAt(
				event.getIndex0());
		panel.fileInfoView.setImagePath((String) row[1]);
		if (!toggled)
			return;
		panel.fileInfoView.setImage((Image) null);
	}

	@Override
	public void intervalAdded(ListDataEvent event) {
	}

	@Override
	public void intervalRemoved(ListDataEvent event) {
	}

	// Decodes an XOR-obfuscated string literal.
	private static String decode(String s) {
		char[] cs = s.toCharArray();
		int i = 0;
		while (i < cs.length) {
			int key;
			switch (i % 5) {
			case 0:
				key = 87;
				break;
			case 1:
				key = 99;
				break;
			case 2:
				key = 89;
				break;
			case 3:
				key = 26;
				break;
			default:
				key = 62;
				break;
			}
			cs[i] = (char) (cs[i] ^ key);
			i++;
		}
		return new String(cs);
	}
}
