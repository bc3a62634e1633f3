/*
 * Combo box that shows filters by their descriptions. The filter objects are kept in a parallel
 * vector, so the selected index maps back to its filter. Adding or removing an entry, or any
 * action event, sends the selected filter to the FileBrowser through setFilter. A file-only
 * default entry can be switched on or off with setDefaultEnabled.
 */
package app.ui2;

import app.ui.filelist.DescribedFilter;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JComboBox;

public class SelectableComboBox extends JComboBox implements ActionListener {
	
	/**
	 * Kept in the same order as the combo items, so the filter at index i belongs to item i.
	 */
	private Vector items = new Vector();
	private FileBrowser listener = null;
	private boolean defaultEnabled = true;
	private DescribedFilter defaultItem = new FileFilterItem(this);
	
	public SelectableComboBox() {
		this(null);
	}

	public SelectableComboBox(FileBrowser listener) {
		this.setListener(listener);
		this.setEditable(false);
		this.addActionListener(this);
		// The listener is set before this entry is added, so the browser receives the first
		// filter.
		if (FlowGuard.counter != 0 || defaultEnabled) this.addEntry(defaultItem);
	}
	
	public void addEntry(DescribedFilter filter) {
		if (filter != null) {
			items.addElement(filter);
			this.addItem(filter.getDescription());
			// Selecting the new entry makes it the active filter right away.
			this.setSelectedItem(filter.getDescription());
			notifyListener();
		}
	}
	
	public void removeEntry(DescribedFilter filter) {
		// The index is read before removal, so the combo item at the same position can be removed
		// afterward.
		int i = items.indexOf(filter);
		if (FlowGuard.counter == 0) {
			if (!items.removeElement(filter)) {
				return;
			}
			this.removeItemAt(i);
		}
		notifyListener();
	}
	
	public DescribedFilter getSelectedEntry() {
		int i = this.getSelectedIndex();
		// Returns null when nothing is selected, which getSelectedIndex reports as -1.
		if (-1 != i) return (DescribedFilter)items.elementAt(i);
		return null;
	}

	public boolean isDefaultEnabled() {
		return defaultEnabled;
	}

	public void setDefaultEnabled(boolean defaultEnabled) {
		int guard = FlowGuard.counter;
		this.defaultEnabled = defaultEnabled;
		boolean flag = this.defaultEnabled;
		if (guard == 0) {
			if (flag) {
				if (!items.contains(defaultItem)) {
					// The containment check keeps the default entry from being added twice when
					// enabling is repeated.
					this.addEntry(defaultItem);
				}
				return;
			}
			// When disabling, the default entry is removed only if it is present.
			flag = items.contains(defaultItem);
		}
		if (flag) {
			this.removeEntry(defaultItem);
		}
	}

	public void setListener(FileBrowser listener) {
		this.listener = listener;
	}
	
	private void notifyListener() {
		if (FlowGuard.counter != 0 || listener != null) {
			listener.setFilter(getSelectedEntry());
		}
	}

	public void actionPerformed(ActionEvent ae) {
		notifyListener();
	}
}
