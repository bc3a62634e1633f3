/*
 * Keeps one set of settings in a single HashMap whose keys all come from decryptString. Each get
 * and set converts between that map form and UI or preference objects through the app.prefs
 * helpers. Besides single values such as file name, directory, size, color and flag, it holds
 * entry maps tagged with a kind string, which picks the helper that rebuilds each object, and a
 * list of child settings maps reached through one reused child store. Defaults, null fallbacks and
 * duplicate checks apply only when ActiveSession.mode is 0. relocatePaths walks all of these to
 * rebase stored paths from one directory onto the settings file's directory.
 */
package unnamed;

import app.prefs.ColorPanelPrefs;
import app.prefs.ColorPrefs;
import app.prefs.DialogStateMap;
import app.prefs.DimensionPrefs;
import app.prefs.EditorSettings;
import app.prefs.FileLocatorPrefs;
import app.prefs.FlagStateMap;
import app.prefs.FrameSettings;
import app.prefs.ImagePanel2Prefs;
import app.prefs.ImagePanelPrefs;
import app.prefs.LayoutSettings;
import app.prefs.LayoutStateMap;
import app.prefs.PanelSettings;
import app.prefs.PanelStateMap;
import app.prefs.ProfileStore;
import app.prefs.ViewStateMap;
import ui.ButtonCanvas;
import ui.ColorPanel;
import ui.DisplayConfig;
import ui.EnabledState;
import ui.ExtendedPanel;
import ui.FileLabelCanvas;
import ui.FileLocator;
import ui.FilePathCanvas;
import ui.IconLabel;
import ui.ImageFilePanel;
import ui.ImagePanel;
import ui.ImagePanel2;
import ui.StatusBar;
import ui.ValueCanvas;

import java.awt.Color;
import java.awt.Dimension;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class SettingsStore {
	/**
	 * Created on first use by getChildSettings and pointed at a different child map on each call,
	 * so a store returned earlier shows whichever child was requested last.
	 */
	private SettingsStore childSettings = null;
	/**
	 * Backing map for every accessor; getValues hands out this same reference and setValues
	 * replaces it, so changes made through either side are shared.
	 */
	private HashMap values = null;
	private File lastFile = null;

	public SettingsStore() {
		this(true);
	}

	/**
	 * In mode 0 with withDefaults false the map is left empty, which is how getChildSettings
	 * builds a store that gets its contents later from setValues. Apart from that early return, a
	 * new list is always put in the map by the last step.
	 */
	public SettingsStore(boolean withDefaults) {
		values = new HashMap();
		if(ActiveSession.mode == 0) {
			if(!withDefaults) return;
			values.put(decryptString(""),decryptString(""));
			values.put(decryptString(""),new File(""));
			values.put(decryptString(""),new Boolean(false));
			values.put(decryptString(""),DimensionPrefs.load());
			values.put(decryptString(""),"");
			values.put(decryptString(""),"");
			values.put(decryptString(""),LayoutSettings.defaults());
			values.put(decryptString(""),ProfileStore.load());
			values.put(decryptString(""),ColorPrefs.load());
			values.put(decryptString(""),new ArrayList());

			values.put(decryptString(""),PanelSettings.load());
			values.put(decryptString(""),FlagStateMap.load());
			values.put(decryptString(""),FlagStateMap.loadList());
			values.put(decryptString(""),EditorSettings.load());
			values.put(decryptString(""),FileLocatorPrefs.load());
		}
		values.put(decryptString(""),new ArrayList());
	}

	public String getLabel() {
		return (String)values.get(decryptString(""));
	}

	/**
	 * In mode 0 a missing file is replaced by a backup location derived from the stored directory
	 * and file name; that derived file is not written back into the map.
	 */
	public File getFile() {
		File a = (File)values.get(decryptString(""));
		if(ActiveSession.mode == 0 && a == null) a = buildBackupFile(getFullPath());
		return a;
	}

	/**
	 * Builds the file inside a subdirectory of f's parent, named by a prefix plus the full file
	 * name. The file name is the base name up to the last match of the marker string plus a
	 * suffix, or the whole name plus a suffix when there is no match. A null parent makes
	 * File(String, String) use the child path alone.
	 */
	private File buildBackupFile(File f) {
		String name = f.getName();
		String path = f.getParent();
		int i = name.lastIndexOf("");
		String s;
		if(i != -1) {
			s = name.substring(0,i)+decryptString("");
			if(ActiveSession.mode != 0) s = name+decryptString("");
		} else {
			s = name+decryptString("");
		}
		return new File(new File(path,decryptString("")+name),s);
	}

	public void setDocumentFile(File file) {
		values.put(decryptString(""),file);
	}

	public void setFlag(boolean flag) {
		values.put(decryptString(""),new Boolean(flag));
	}

	/**
	 * In mode 0 an absent flag reads as false; in other modes the value must be present, since the
	 * Boolean is unboxed directly.
	 */
	public boolean isFlag() {
		Boolean a = (Boolean)values.get(decryptString(""));
		if(ActiveSession.mode == 0 && a == null) return false; else return a.booleanValue();
	}

	public HashMap getValues() {
		return values;
	}

	/**
	 * Adopts newValues itself, not a copy, then takes the first three characters of the string
	 * read into ver, so that entry must exist and hold at least three characters or the call
	 * throws. In mode 0, a match against either of two prefixes sets the flag, inserts this
	 * store's own map at index 0 of its child list and overwrites that entry.
	 */
	public void setValues(HashMap newValues) {
		int c = ActiveSession.mode;
		values = newValues;
		String ver = ((String)newValues.get(decryptString(""))).substring(0,3);
		if(c == 0 && (ver.equals(decryptString("")) || c == 0 && ver.equals(decryptString("")))) {
			setFlag(true);
			insertSettings(0,this);
			newValues.put(decryptString(""),decryptString(""));
		}
	}

	public HashMap getNestedMap() {
		return (HashMap)values.get(decryptString(""));
	}

	/**
	 * The size is kept as a map and converted on each call, so changes to the returned Dimension
	 * reach the store only through setSize.
	 */
	public Dimension getSize() {
		return DimensionPrefs.fromMap((HashMap)values.get(decryptString("")));
	}

	public void setSize(Dimension size) {
		values.put(decryptString(""),DimensionPrefs.toMap(size));
	}

	public String getFileName() {
		return (String)values.get(decryptString(""));
	}

	public void setFileName(String value) {
		values.put(decryptString(""),value);
	}

	public String getDirectory() {
		return (String)values.get(decryptString(""));
	}

	public void setDirectory(String value) {
		values.put(decryptString(""),value);
	}

	/**
	 * Joins the stored directory and file name; a null directory leaves a path made of the name
	 * alone.
	 */
	public File getFullPath() {
		return new File(getDirectory(),getFileName());
	}

	/**
	 * Splits the file into parent and name, so setFile(new File("/a/b.txt")) stores "/a" and
	 * "b.txt", and getFullPath rebuilds /a/b.txt.
	 */
	public void setFile(File file) {
		setDirectory(file.getParent());
		setFileName(file.getName());
	}

	/**
	 * In mode 0 a missing map yields a new EnabledState; other modes pass the map, possibly null,
	 * to LayoutSettings.fromMap.
	 */
	public EnabledState getFont() {
		HashMap a = (HashMap)values.get(decryptString(""));
		if(ActiveSession.mode == 0 && a == null) return new EnabledState(); else return LayoutSettings.fromMap(a);
	}

	public void setFont(EnabledState state) {
		values.put(decryptString(""),LayoutSettings.toMap(state));
	}

	public HashMap getFontMap() {
		return (HashMap)values.get(decryptString(""));
	}

	/**
	 * The background image is held as a ProfileStore map that carries the path, not as a plain
	 * string.
	 */
	public String getBackgroundImage() {
		return ProfileStore.pathOf((HashMap)values.get(decryptString("")));
	}

	public void setBackgroundImage(String path) {
		values.put(decryptString(""),ProfileStore.mapFor(path));
	}

	public HashMap getColorMap() {
		return (HashMap)values.get(decryptString(""));
	}

	public Color getColor() {
		return ColorPrefs.fromMap((HashMap)values.get(decryptString("")));
	}

	public void setColor(Color color) {
		values.put(decryptString(""),ColorPrefs.toMap(color));
	}

	/**
	 * Unlike getTotalEntries there is no null fallback, so the list must exist.
	 */
	public int getEntryCount() {
		ArrayList a = (ArrayList)values.get(decryptString(""));
		return a.size();
	}

	private HashMap getEntryMap(int index) {
		ArrayList a = (ArrayList)values.get(decryptString(""));
		return (HashMap)a.get(index);
	}

	public String getEntryKind(int index) {
		return (String)getEntryMap(index).get(decryptString(""));
	}

	/**
	 * Rebuilds an object from the entry map at index by testing its kind against four kind strings
	 * in turn, each with its own prefs helper; an unknown kind gives null. Changes to the result
	 * are kept only through replaceEntryItem.
	 */
	public Object getEntryItem(int index) {
		int c = ActiveSession.mode;
		String kind = getEntryKind(index);
		HashMap entry = getEntryMap(index);
		boolean a = kind.equals(decryptString(""));
		if(c == 0) {
			if(a) return ImagePanelPrefs.fromMap(entry);
			a = kind.equals(decryptString(""));
			if(a) return FrameSettings.fromMap(entry);
			a = kind.equals(decryptString(""));
			if(a) return ColorPanelPrefs.fromMap(entry);
			a = kind.equals(decryptString(""));
		}
		if(a) return ImagePanel2Prefs.fromMap(entry);
		return null;
	}

	/**
	 * Converts the item with the helper for its runtime type and inserts it at index, which must
	 * lie between 0 and the list size. In mode 0 an item whose map equals one already present
	 * (HashMap equality compares contents) is dropped silently, as is an object of any other type.
	 */
	public void insertEntryItem(int index, Object item) {
		int c = ActiveSession.mode;
		ArrayList a = (ArrayList)values.get(decryptString(""));
		boolean b = item instanceof ImagePanel;
		HashMap entry;
		if(c == 0) {
			if(b) {
				entry = ImagePanelPrefs.toMap((ImagePanel)item);
				if(c != 0 || !a.contains(entry)) { a.add(index,entry);return; } else return;
			}
			b = item instanceof ImageFilePanel;
			if(b) {
				entry = FrameSettings.load((ImageFilePanel)item);
				if(c != 0 || !a.contains(entry)) { a.add(index,entry);return; } else return;
			}
			b = item instanceof ColorPanel;
			if(b) {
				entry = ColorPanelPrefs.toMap((ColorPanel)item);
				if(c != 0 || !a.contains(entry)) { a.add(index,entry);return; } else return;
			}
			b = item instanceof ImagePanel2;
		}
		if(!b) return;
		entry = ImagePanel2Prefs.toMap((ImagePanel2)item);
		if(c != 0 || !a.contains(entry)) a.add(index,entry); else return;
	}

	/**
	 * Because insertion skips duplicates in mode 0, the list can shrink: with three entries,
	 * replacing index 1 by an item whose map equals the one at index 2 leaves two entries.
	 */
	public Object replaceEntryItem(int index, Object item) {
		Object a = getEntryItem(index);
		removeEntryItemAt(index);
		insertEntryItem(index,item);
		return a;
	}

	/**
	 * ArrayList.remove(int) throws for an index outside 0 to size minus 1.
	 */
	public void removeEntryItemAt(int index) {
		ArrayList a = (ArrayList)values.get(decryptString(""));
		a.remove(index);
	}

	/**
	 * ArrayList.remove(Object) matches with equals against the stored maps; when nothing matches,
	 * the list is left unchanged.
	 */
	public void removeEntryItem(Object item) {
		ArrayList a = (ArrayList)values.get(decryptString(""));
		a.remove(item);
	}

	public void clearEntryItems() {
		ArrayList a = (ArrayList)values.get(decryptString(""));
		a.clear();
	}

	public HashMap getOptions() {
		return (HashMap)values.get(decryptString(""));
	}

	public StatusBar getOverlay() {
		return PanelSettings.fromMap((HashMap)values.get(decryptString("")));
	}

	public void setOverlay(StatusBar overlay) {
		values.put(decryptString(""),PanelSettings.toMap(overlay));
	}

	public HashMap getStyleMap() {
		return (HashMap)values.get(decryptString(""));
	}

	public IconLabel getDesignerImage() {
		return FlagStateMap.toFlagState((HashMap)values.get(decryptString("")));
	}

	public void setDesignerImage(IconLabel label) {
		values.put(decryptString(""),FlagStateMap.toMap(label));
	}

	/**
	 * Returns the live list, so changes to it alter the store directly.
	 */
	public ArrayList getEntries() {
		return (ArrayList)values.get(decryptString(""));
	}

	public int getEntryTotal() {
		ArrayList a = (ArrayList)values.get(decryptString(""));
		return a.size();
	}

	private HashMap getEntryMapOf(int index) {
		ArrayList a = (ArrayList)values.get(decryptString(""));
		return (HashMap)a.get(index);
	}

	public String getEntryType(int index) {
		return (String)getEntryMapOf(index).get(decryptString(""));
	}

	/**
	 * Same dispatch as getEntryItem, over maps read through getEntryMapOf and the DialogStateMap,
	 * PanelStateMap, ViewStateMap and LayoutStateMap helpers.
	 */
	public Object getEntryObject(int index) {
		int c = ActiveSession.mode;
		String kind = getEntryType(index);
		HashMap entry = getEntryMapOf(index);
		boolean a = kind.equals(decryptString(""));
		if(c == 0) {
			if(a) return DialogStateMap.toDialogState(entry);
			a = kind.equals(decryptString(""));
			if(a) return PanelStateMap.toPanelState(entry);
			a = kind.equals(decryptString(""));
			if(a) return ViewStateMap.toViewState(entry);
			a = kind.equals(decryptString(""));
		}
		if(a) return LayoutStateMap.toLayoutState(entry);
		return null;
	}

	/**
	 * Mirrors insertEntryItem for FileLabelCanvas, FilePathCanvas, ButtonCanvas and ValueCanvas,
	 * with the same index range and duplicate rule.
	 */
	public void insertEntryObject(int index, Object item) {
		int c = ActiveSession.mode;
		ArrayList a = (ArrayList)values.get(decryptString(""));
		boolean b = item instanceof FileLabelCanvas;
		HashMap entry;
		if(c == 0) {
			if(b) {
				entry = DialogStateMap.toMap((FileLabelCanvas)item);
				if(c != 0 || !a.contains(entry)) { a.add(index,entry);return; } else return;
			}
			b = item instanceof FilePathCanvas;
			if(b) {
				entry = PanelStateMap.toMap((FilePathCanvas)item);
				if(c != 0 || !a.contains(entry)) { a.add(index,entry);return; } else return;
			}
			b = item instanceof ButtonCanvas;
			if(b) {
				entry = ViewStateMap.toMap((ButtonCanvas)item);
				if(c != 0 || !a.contains(entry)) { a.add(index,entry);return; } else return;
			}
			b = item instanceof ValueCanvas;
		}
		if(!b) return;
		entry = LayoutStateMap.toMap((ValueCanvas)item);
		if(c != 0 || !a.contains(entry)) a.add(index,entry); else return;
	}

	/**
	 * As with replaceEntryItem, a replacement that duplicates another entry in mode 0 removes the
	 * entry without adding one back.
	 */
	public Object replaceEntryObject(int index, Object item) {
		Object a = getEntryObject(index);
		removeEntryObjectAt(index);
		insertEntryObject(index,item);
		return a;
	}

	public void removeEntryObjectAt(int index) {
		ArrayList a = (ArrayList)values.get(decryptString(""));
		a.remove(index);
	}

	public void removeEntryObject(Object item) {
		ArrayList a = (ArrayList)values.get(decryptString(""));
		a.remove(item);
	}

	public void clearEntryObjects() {
		ArrayList a = (ArrayList)values.get(decryptString(""));
		a.clear();
	}

	public HashMap getDetails() {
		return (HashMap)values.get(decryptString(""));
	}

	public DisplayConfig getPageSettings() {
		return EditorSettings.fromMap((HashMap)values.get(decryptString("")));
	}

	public void setPageSettings(DisplayConfig settings) {
		values.put(decryptString(""),EditorSettings.toMap(settings));
	}

	public HashMap getDetailsMap() {
		return (HashMap)values.get(decryptString(""));
	}

	public FileLocator getInstallSettings() {
		return FileLocatorPrefs.fromMap((HashMap)values.get(decryptString("")));
	}

	public void setInstallSettings(FileLocator settings) {
		values.put(decryptString(""),FileLocatorPrefs.toMap(settings));
	}

	/**
	 * In mode 0 a missing list reads as 0, which lets relocatePaths loop over the children of a
	 * store that has none.
	 */
	public int getTotalEntries() {
		ArrayList a = (ArrayList)values.get(decryptString(""));
		if(ActiveSession.mode == 0 && a == null) return 0; else return a.size();
	}

	private HashMap getEntryRecord(int index) {
		ArrayList a = (ArrayList)values.get(decryptString(""));
		return (HashMap)a.get(index);
	}

	// Reuses one child store, pointed at the values of the requested entry
	public SettingsStore getChildSettings(int index) {
		// Outside mode 0 the existing child, possibly null, is returned unchanged.
		SettingsStore child = childSettings;
		if(ActiveSession.mode == 0) {
			if(childSettings == null) childSettings = new SettingsStore(false);
			// The child adopts the record map itself, so edits made through the child write
			// straight into this store's list; the record must carry the string setValues reads.
			childSettings.setValues(getEntryRecord(index));
			child = childSettings;
		}
		return child;
	}

	/**
	 * Inserts the other store's live map, not a copy, so later changes made through that store
	 * show up here. In mode 0 the list is created on first use, and a map equal to one already
	 * present is skipped.
	 */
	public void insertSettings(int index, SettingsStore settings) {
		int c = ActiveSession.mode;
		ArrayList a = (ArrayList)values.get(decryptString(""));
		if(c == 0 && a == null) {
			a = new ArrayList();
			values.put(decryptString(""),a);
		}
		HashMap val = settings.getValues();
		if(c != 0 || !a.contains(val)) a.add(index,val); else return;
	}

	public void removeEntryRecordAt(int index) {
		ArrayList a = (ArrayList)values.get(decryptString(""));
		a.remove(index);
	}

	public void clearChildren() {
		ArrayList a = (ArrayList)values.get(decryptString(""));
		a.clear();
	}

	// Stored paths that are relative to dir are resolved again against the directory of the settings file
	public void relocatePaths(File dir) {
		int c = ActiveSession.mode;
		String otherPath = "";
		String currentPath = "";

		File f = null;
		// Failures while resolving either directory are swallowed, leaving the empty initial
		// strings in place.
		try {
			otherPath = dir.getCanonicalPath();
			f = getFile().getParentFile();
			currentPath = f.getCanonicalPath();
		} catch(Exception ex) {}
		boolean a;
		String relative = otherPath;
		String backgroundPath = currentPath;
		if(c == 0) {
			// In mode 0 nothing is rewritten when dir is already the settings file's directory.
			a = otherPath.equals(currentPath);
			if(a) return;
			// If relativize turns /old/proj/img/bg.png into img/bg.png against dir /old/proj, and
			// the settings file sits in /new/proj, the background becomes /new/proj/img/bg.png.
			relative = relativize(dir, new File(getBackgroundImage()));
			backgroundPath = relative;
		}
		if(relative != null) {
			f = new File(currentPath,backgroundPath);
			setBackgroundImage(f.getAbsolutePath());
		}
		IconLabel label = getDesignerImage();
		// Changes to the converted label reach the map only through setDesignerImage, so it is
		// stored back after setTextQuiet.
		if(c == 0 && (relative = relativize(dir, new File(label.getText()))) != null) {
			f = new File(currentPath,relative);
			label.setTextQuiet(f.getAbsolutePath());
			setDesignerImage(label);
		}
		DisplayConfig pageSettings = getPageSettings();
		// Page settings take part only when their mode is 1.
		if(pageSettings.getMode() == 1 && c == 0 && (relative = relativize(dir, new File(pageSettings.getTitle()))) != null) {
			f = new File(currentPath,relative);
			pageSettings.setTitle(f.getAbsolutePath());
			setPageSettings(pageSettings);
		}
		FileLocator installSettings = getInstallSettings();
		// The install directory is relocated in every mode.
		if((relative = relativize(dir, new File(installSettings.getDirectory()))) != null) {
			f = new File(currentPath,relative);
			installSettings.setDirectory(f.getAbsolutePath());
			setInstallSettings(installSettings);
		}
		ExtendedPanel nextObj = null;
		String path = "";
		int i = 0;
		int child;
		while(true) {
			if(i < getEntryTotal()) {
				// Each entry object is rebuilt from its map; only entries that changed (cond set)
				// are written back through replaceEntryObject.
				HashMap entry = getEntryMapOf(i);
				String kind = getEntryType(i);
				String entryPath;
				boolean cond = false;
				a = kind.equals(decryptString(""));
				if(c != 0) {
					child = a ? 1 : 0;
					break;
				}
				if(a) {
					nextObj = DialogStateMap.toDialogState(entry);
					path = ((FileLabelCanvas)nextObj).getPath();
					// Paths starting with either of two prefixes, compared in lower case, are left
					// alone, and the rebuilt path is used only if it names an existing file.
					if(!path.toLowerCase().startsWith(decryptString("")) && !path.toLowerCase().startsWith(decryptString(""))) {
						entryPath = relativize(dir, new File(path));
						if(entryPath != null) {
							f = new File(currentPath,entryPath);
							if(f.isFile()) {
								((FileLabelCanvas)nextObj).setPathName(f.getAbsolutePath());
								cond = true;
							}
						}
					}
				} else if(kind.equals(decryptString(""))) {
					nextObj = PanelStateMap.toPanelState(entry);
					path = ((FilePathCanvas)nextObj).getPath();
					// Unlike the kind above, this path is rewritten without checking that the file
					// exists.
					entryPath = relativize(dir, new File(path));
					if(entryPath != null) {
						f = new File(currentPath,entryPath);
						((FilePathCanvas)nextObj).setPathName(f.getAbsolutePath());
						cond = true;
					}
				} else if(kind.equals(decryptString(""))) {
					nextObj = ViewStateMap.toViewState(entry);
				} else if(kind.equals(decryptString(""))) {
					nextObj = LayoutStateMap.toLayoutState(entry);
				}
				// Every kind also has its text relocated after any kind-specific path.
				path = nextObj.getText();
				entryPath = relativize(dir, new File(path));
				if(entryPath != null) {
					f = new File(currentPath,entryPath);
					nextObj.setTextQuiet(f.getAbsolutePath());
					cond = true;
				}
				if(cond) replaceEntryObject(i,nextObj);
				i++;
				continue;
			}
			// After the object list, the item entries of this store and then of each child record
			// are relocated.
			relocateEntries(dir, this);
			child = 0;
			break;
		}
		do {
			if(child >= getTotalEntries()) break;
			relocateEntries(dir, getChildSettings(child));
			child++;
		} while(c == 0);
	}

	// Path of f relative to dir, or null when there is none
	private String relativize(File dir, File f) {
		// Exceptions from ComponentFactory.relativePath are printed and give null. In mode 0 a
		// result ending with the suffix built from File.separator is also treated as no relative
		// path.
		int c = ActiveSession.mode;
		String relPath = null;
		try {
			 relPath = ComponentFactory.relativePath(dir, f);
		}
		catch(Exception ex) {
	       ex.printStackTrace();
		}
		if(c != 0 || relPath == null) return relPath;
		if(!relPath.endsWith(File.separator+"")) return relPath; else return null;
	}

	/**
	 * The directory of this store's settings file is the base even when store is a child record,
	 * so children follow the parent's location.
	 */
	private void relocateEntries(File settingsDir, SettingsStore store) {
		int c = ActiveSession.mode;
		File f = null;
		String currentPath = "";
		try {
			f = getFile();
			f = f.getParentFile();
			currentPath = f.getCanonicalPath();
		} catch(Exception ex) {}

		HashMap map = null;
		String path = "";
		String kind = "";
		ExtendedPanel nextObj = null;
		String entryPath = "";

		// In mode 0 the child's own directory and file name are relocated and stored in canonical
		// form; a failure to canonicalize is printed and leaves them unchanged.
		if(c == 0) {
			String nextPath = relativize(settingsDir,store.getFullPath());
			if(nextPath != null) {
				try {
					store.setFile(new File(
						new File(currentPath,nextPath).getCanonicalPath()));
				}
				catch(Exception ex) {
					ex.printStackTrace();
				}
			}
		} else {
			try {
				setFile(settingsDir);
			}
			catch(Exception ex) {
				ex.printStackTrace();
			}
		}

		for(int i = 0; i < store.getEntryCount(); i++) {
			kind = store.getEntryKind(i);
			map = store.getEntryMap(i);
			boolean cond = false;
			boolean a = kind.equals(decryptString(""));
			kinds:
			{
				if(c == 0) {
					if(a) {
						nextObj = ImagePanelPrefs.fromMap(map);
						path = ((ImagePanel)nextObj).getPath();
						// Two special path values, compared in lower case, skip the path step but
						// still reach the text step below.
						if(path.toLowerCase().equals(decryptString(""))) break kinds;
						if(path.toLowerCase().equals(decryptString(""))) break kinds;
						entryPath = relativize(settingsDir, new File(path));
						if(entryPath != null) {
							f = new File(currentPath,entryPath);
							// The new path is applied only if it names an existing file, yet cond
							// is set either way, so the entry is written back regardless.
							if(f.isFile()) ((ImagePanel)nextObj).setPath(f.getAbsolutePath());
							cond = true;
						}
						break kinds;
					}
					a = kind.equals(decryptString(""));
					if(a) {
						nextObj = FrameSettings.fromMap(map);
						entryPath = relativize(settingsDir, new File(((ImageFilePanel)nextObj).getFilePath()));
						if(entryPath != null) {
							f = new File(currentPath,entryPath);
							((ImageFilePanel)nextObj).setFilePath(f.getAbsolutePath());
							cond = true;
						}
						break kinds;
					}
					a = kind.equals(decryptString(""));
					if(a) {
						nextObj = ColorPanelPrefs.fromMap(map);
						entryPath = relativize(settingsDir, new File(((ColorPanel)nextObj).getFilePath()));
						if(entryPath != null) {
							f = new File(currentPath,entryPath);
							try {
								((ColorPanel)nextObj).setFilePath(f.getCanonicalPath());
							}
							catch(Exception ex) {
								ex.printStackTrace();
							}
							cond = true;
						}
						break kinds;
					}
					a = kind.equals(decryptString(""));
				}
				if(a) {
					nextObj = ImagePanel2Prefs.fromMap(map);
					entryPath = relativize(settingsDir, new File(((ImagePanel2)nextObj).getFilePath()));
					if(entryPath != null) {
						f = new File(currentPath,entryPath);
						((ImagePanel2)nextObj).setFilePath(f.getAbsolutePath());
						cond = true;
					}
				}
			}
			// Relocating the text can mark an entry as changed even when its path was not.
			entryPath = relativize(settingsDir,new File(nextObj.getText()));
			if(entryPath != null) {
				f = new File(currentPath,entryPath);
				nextObj.setTextQuiet(f.getAbsolutePath());
				cond = true;
			}

			if(cond) store.replaceEntryItem(i,nextObj);
			if(c != 0) break;
		}
	}

	// XORs each character with a repeating five-value key
	private static String decryptString(String b) {
		// The flag alternates between a bounds check and a transform step, so an empty array
		// returns at once while a one-character array is transformed before its first check. The
		// key cycles with the index modulo 5: index 0 uses 33, 1 uses 'X', 2 uses 46, and 3 and 4
		// both use 39, so index 7 takes 46. XOR is its own inverse, so applying the routine twice
		// restores the input.
		char[] c = b.toCharArray();

		int k1 = 39;
		int k2 = 33;
		int k3 = 46;
		char a = 0;
		int i = 0;
		int l = c.length;
		boolean flag = (l == 1 ? false : true);
		char ca = 0;
		while (true) {
			if(flag) {
				if(i >= l) {
					return new String(c);
				}
				flag = false;
				continue;
			}
			ca = c[i];
			int m = i % 5;
			switch(m) {
				case 0:
					a = (char) k2; break;
				case 1:
					a = (char) 'X'; break;
				case 2:
					a = (char) k3; break;
				case 3:
					a = (char) k1; break;
				default:
					a = (char) k1; break;
			}
			c[i] = (char) (ca ^ a);
			i++;
			flag = true;
		}
	}

	/**
	 * Class-level constants computed once through decryptString when the class is initialized.
	 */
	public static final String prefixKey = decryptString("");
	public static final String suffixKey = decryptString("");
}
