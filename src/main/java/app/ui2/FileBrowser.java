/*
 * Shows the entries of one directory in a scrollable list and keeps a DriveComboBox in step with
 * it, listing the drives with the current directory's ancestor chain spliced in. Navigation comes
 * from three places: opening a selected directory from the list, setCurrentDirectory or
 * setDirectory, and a combo selection in actionPerformed. When BasePanel.mode is 0 and a combo is
 * set, each path rebuilds the combo model from the drive array and getPathChain, sets currentDir
 * and calls refreshList. The updating flag is raised while the combo model is replaced.
 */
package app.ui2;

import app.ui.filelist.DepthCellRenderer;
import app.ui.filelist.FileCellRenderer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FilenameFilter;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListModel;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionListener;

public class FileBrowser extends JScrollPane implements ActionListener{

    /**
     * With this value refreshList adds only the subdirectory entries to the model; the filtered
     * file names are neither read nor added.
     */
    public static final int DISPLAY_FILES_ONLY = 1;
    public static final int DISPLAY_ALL = 2;

    /**
     * Mapped by setSelectionMode to SINGLE_SELECTION and MULTIPLE_INTERVAL_SELECTION of the JList.
     */
    public static final int SELECT_SINGLE = 1;
    public static final int SELECT_MULTIPLE = 2;


    private JList<File> fileList = new JList<File>();

	private DriveComboBox pathBox;

    /**
     * True only while this class replaces the combo's model and selection, so the action event
     * that causes is dropped by actionPerformed instead of rebuilding the model a second time.
     */
    private boolean updating = false;


    /**
     * Null until the constructor's setComboBox call sets it; refreshList calls list on it, so it
     * must be set before any refresh.
     */
    private File currentDir = null;
    /**
     * Applied only to file names in refreshList; directories are picked by a separate
     * DirectoryFilter.
     */
    private FilenameFilter filter;
    private int selectionMode = SELECT_SINGLE;
    private int displayMode = DISPLAY_ALL;

	// XOR-decodes a string with a five-value key; a single character is decoded before the length check
	private static String decodeText(String in) {
		char[] ary = in.toCharArray();
		int length = ary.length;
		int i = 0;
		boolean flag = length != 1;
		do {
			if (flag && i >= length) {
				return new String(ary);
			}
			// The key index runs modulo 5, so position 5 reuses the value of position 0.
			ary[i] = (char) (ary[i] ^ getMask(i, 5));
			i++;
			flag = true;
		} while (true);
	}

	/**
	 * Picks one of five constants by i % size; called with size 5, so index 7 gets the case-2
	 * value.
	 */
	private static char getMask(int i, int size) {
		char ret = 0;
		switch (i % size) {
			case 0:
				ret = 89;
				break;
			case 1:
				ret = 61;
				break;
			case 2:
				ret = 3;
				break;
			case 3:
				ret = 81;
				break;
			default:
				ret = 40;
				break;
		}
		return ret;
	}

    public FileBrowser(){
        this(null);
    }
    /**
     * The filter and the default selection mode are set before setComboBox because that call ends
     * in refreshList. An exception while wiring listeners is printed and construction goes on.
     */
    public FileBrowser(DriveComboBox cb){
		filter = new FileOnlyFilter(this);
        super.getViewport().setView(fileList);
        try{
            installListeners();
        }catch(Exception e){
            e.printStackTrace();
        }
        fileList.setCellRenderer(new FileCellRenderer());
        setSelectionMode(selectionMode);
        setComboBox(cb);
    }

    /**
     * In mode 0 the listener is moved from the old combo to the new one, so only one combo drives
     * this browser. With no combo, currentDir becomes a File with an empty path; the list is
     * rebuilt either way.
     */
    public void setComboBox(DriveComboBox cb){
        if(BasePanel.mode == 0){
            if(pathBox != null){
                pathBox.removeActionListener(this);
            }
            pathBox = cb;
        }

		if (BasePanel.mode == 0) {
			if (pathBox != null) {
				cb.addActionListener(this);
			}
		}

        if(pathBox== null){
            currentDir = new File("");
            if(BasePanel.mode != 0){
                currentDir = cb.getSelectedFile();
            }
        }
        else{
            currentDir = cb.getSelectedFile();
        }
        refreshList();
    }

    /**
     * In mode 0 an id other than the two constants throws before selectionMode or the JList
     * changes.
     */
    public void setSelectionMode(int selectionId)
    {
		if (BasePanel.mode == 0) {
			if (selectionId != SELECT_SINGLE && selectionId != SELECT_MULTIPLE) {
				throw new IllegalArgumentException(decodeText(""));
			}
			selectionMode = selectionId;
		}
		switch (selectionId) {
			case FileBrowser.SELECT_SINGLE:
				fileList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
				if (BasePanel.mode == 0) {
					return;
				}
				// falls through
			case FileBrowser.SELECT_MULTIPLE:
				fileList.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
				if (BasePanel.mode == 0) {
					return;
				}
				// falls through
			default:
				throw new IllegalArgumentException(decodeText(""));
		}
    }
    /**
     * Only stores the mode; the list keeps its current contents until the next refreshList.
     */
    public void setDisplayMode(int displayId)
    {
        if(BasePanel.mode != 0 ||
                displayId == FileBrowser.DISPLAY_FILES_ONLY ||
                displayId == FileBrowser.DISPLAY_ALL)
        {
            displayMode = displayId;
            if (BasePanel.mode == 0) {
                return;
            }
        }
        throw new IllegalArgumentException(decodeText(""));
    }
    public int getDisplayMode()
    {
        return displayMode;
    }

    public void addSelectionListener(ListSelectionListener l) {
        fileList.addListSelectionListener(l);
    }

    public void removeSelectionListener(ListSelectionListener l) {
        fileList.removeListSelectionListener(l);
    }

    /**
     * A null filter is replaced by a new PlainFileFilter; in both cases the list is rebuilt at
     * once with the new filter.
     */
    public void setFilter(FilenameFilter fnf)
    {
        if(fnf != null)
        {
            filter = fnf;
            if (BasePanel.mode == 0) {
                refreshList();
                return;
            }
        }
        filter = new PlainFileFilter();
        refreshList();
    }

    public File getSelectedFile() {
        return fileList.getSelectedValue();
    }

    /**
     * The array length equals the number of selected entries, so an empty selection gives an empty
     * array.
     */
    public File[] getSelectedFiles() {
        File[] f;
        f = new File[fileList.getSelectedValues().length];
        Object[] selected = fileList.getSelectedValues();
        for (int i = 0; i < f.length; i++) {
            if (BasePanel.mode != 0) {
                break;
            }
            f[i] = (File) selected[i];
        }
        return f;

    }
    public int getSelectedIndex() {
        return fileList.getSelectedIndex();
    }

    public int[] getSelectedIndices() {
        return fileList.getSelectedIndices();
    }

    public int getItemCount(){
        return fileList.getModel().getSize();
    }

    /**
     * The index must be below getItemCount.
     */
    public File getFileAt(int index) {
        return fileList.getModel().getElementAt(index);
    }

    public ListModel getModel() {
        return fileList.getModel();
    }

    /**
     * A new model is built on each call: subdirectories first, then, in DISPLAY_ALL, files
     * accepted by filter. Each group comes in whatever order File.list returns.
     */
    private void refreshList() {

        DirectoryFilter directoryFilter = new DirectoryFilter();
        String[] files;
        String[] directories;

        directories = new String[0];
        files = new String[0];
        directories = currentDir.list(directoryFilter);

		if (BasePanel.mode != 0 || displayMode == DISPLAY_ALL) {
			files = currentDir.list(filter);
		}


        DefaultListModel<File> model = new DefaultListModel<File>();
		if (BasePanel.mode != 0) {
			return;
		}
		// File.list returns null when currentDir is not a directory or cannot be read; the list is
		// then shown empty.
		if (directories == null) {
			fileList.setModel(model);
			return;
		}
		for (int i = 0; i < directories.length; i++) {
			model.addElement(new File(currentDir, directories[i]));
		}
		if (displayMode == DISPLAY_ALL) {
			for (int i = 0; i < files.length; i++) {
				model.addElement(new File(currentDir, files[i]));
			}
		}
        fileList.setModel(model);
    }

    /**
     * In mode 0 only a directory is opened; the callers check for a selection first, so
     * getSelectedValue is not null here. Without a combo, only currentDir changes.
     */
    private void openSelected(){
        if(BasePanel.mode == 0){
            if(!fileList.getSelectedValue().isDirectory()){
                return;
            }
        }

        if(BasePanel.mode == 0){
            if(pathBox != null){
                // idx is the position in the drive array of the drive the selection sits under,
                // found through its top-level ancestor.
                int idx = indexOfFile(fileList.getSelectedValue());

                // Layout: drives before idx, then the chain (its root as TYPE_DRIVE, inner folders
                // as TYPE_FOLDER, the last as TYPE_CURRENT_FOLDER), then drives after idx. For
                // drives [d0, d1, d2], idx 2 and chain [r, r/a, r/a/b], the entries are d0, d1, r,
                // r/a, r/a/b, and selection = 2 + 3 - 1 = 4, the current folder.
                DefaultComboBoxModel<Object[]> newModel = new DefaultComboBoxModel<Object[]>();
                Vector pathChain = getPathChain(fileList.getSelectedValue());

                    for (int i = 0; i < idx; i++) {
                        Object[] obj = {DepthCellRenderer.TYPE_DRIVE, pathBox.drives[i].getAbsolutePath()};
                        newModel.addElement(obj);
                    }

                    Object[] obj = {DepthCellRenderer.TYPE_DRIVE, ((File) pathChain.elementAt(0)).getAbsolutePath()};
                    newModel.addElement(obj);

                    // A one-element chain (the selection is a root) adds only its drive entry, and
                    // selection equals idx.
                    if (pathChain.size() > 1) {
                        for (int i = 1; i < pathChain.size() - 1; i++) {
                            obj = new Object[]{DepthCellRenderer.TYPE_FOLDER, ((File) pathChain.elementAt(i)).getAbsolutePath()};
                            newModel.addElement(obj);
                        }
                        obj = new Object[]{DepthCellRenderer.TYPE_CURRENT_FOLDER, ((File) pathChain.lastElement()).getAbsolutePath()};
                        newModel.addElement(obj);
                    }

                int selection = idx + pathChain.size() - 1;

                for (int i = idx + 1; i < pathBox.drives.length; i++) {
                    Object[] obj1 = {DepthCellRenderer.TYPE_DRIVE, pathBox.drives[i].getAbsolutePath()};
                    newModel.addElement(obj1);
                }

                updating = true;
                pathBox.setModel(newModel);
                pathBox.setSelectedIndex(selection);
                updating = false;
                // currentDir takes the canonical form from the chain, not the list entry itself.
                currentDir = (File) pathChain.lastElement();

            refreshList();
            return;
            }
            currentDir = fileList.getSelectedValue();
        }

        refreshList();
    }


    /**
     * Canonicalizes the file, keeping it as given if that fails, then walks up parents until the
     * combo's file system view reports a root or no parent is left. A file with no parent is
     * returned unchanged.
     */
    private File getTopLevel(File f){
        try{
            f = new File(f.getCanonicalPath());
        }
        catch(Exception e){
            e.printStackTrace();
        }

        String top = f.getParent();

        if(top == null){
            return f;
        }

        do{
            f = new File(top);
            if(pathBox.chooser.getFileSystemView().isRoot(f)){
                break;
            }
            top = f.getParent();
        }while(BasePanel.mode == 0 && top != null);
        return f;
    }

    /**
     * The top-level path is compared with each drive ignoring case; in mode 0 the last match wins,
     * and no match gives 0.
     */
    private int indexOfFile(File file){
        int index =0;

            File top = getTopLevel(file);
            boolean found;
            for(int i =0; i<pathBox.drives.length; i++){
                found = top.getAbsolutePath().equalsIgnoreCase(pathBox.drives[i].getAbsolutePath());
                if(BasePanel.mode != 0){
                    return found ? 1:0;
                }
                if(found){
                    index = i;
                }
            }

        return index;
    }

    /**
     * Returns the canonical file and its ancestors, outermost first: /a/b gives [/, /a, /a/b].
     * Inserting each parent at index 0 keeps that order.
     */
    private Vector getPathChain(File file){
        try{
            file = new File(file.getCanonicalPath());
        }
        catch(Exception e){
            e.printStackTrace();
        }
        String path = file.getParent();
        Vector path_to_file = new Vector();
        path_to_file.addElement(file);
        while(path!=null){
            File f = new File(path);
            if(BasePanel.mode != 0){
                return path_to_file;
            }
            path_to_file.insertElementAt(f,0);
            path = f.getParent();
        }

        return path_to_file;
    }

    public void setDirectory(String path){
        setCurrentDirectory(new File(path));
    }

    /**
     * Builds the same combo layout as openSelected, but for any file, with no directory check.
     * Without a combo, mode 0 only stores the file as currentDir.
     */
    public void setCurrentDirectory(File file){
        if(BasePanel.mode == 0){
            if(pathBox != null){
                int idx = indexOfFile(file);

                DefaultComboBoxModel<Object[]> newModel = new DefaultComboBoxModel<Object[]>();
                Vector pathChain = getPathChain(file);

                for(int i=0; i<idx; i++){
                    Object[] obj = {DepthCellRenderer.TYPE_DRIVE, pathBox.drives[i].getAbsolutePath()};
                    newModel.addElement(obj);
                }

                Object[] obj = {DepthCellRenderer.TYPE_DRIVE, ((File) pathChain.elementAt(0)).getAbsolutePath()};
                newModel.addElement(obj);

                if(pathChain.size()>1){
                    for(int i=1; i<pathChain.size()-1; i++){
                        obj = new Object[]{DepthCellRenderer.TYPE_FOLDER, ((File) pathChain.elementAt(i)).getAbsolutePath()};
                        newModel.addElement(obj);
                    }
                    obj = new Object[]{DepthCellRenderer.TYPE_CURRENT_FOLDER, ((File) pathChain.lastElement()).getAbsolutePath()};
                    newModel.addElement(obj);
                }

                int selection = idx+pathChain.size()-1;

                for(int i=idx+1; i<pathBox.drives.length; i++){
                    Object[] obj1 = {DepthCellRenderer.TYPE_DRIVE, pathBox.drives[i].getAbsolutePath()};
                    newModel.addElement(obj1);
                }

                updating = true;
                pathBox.setModel(newModel);
                pathBox.setSelectedIndex(selection);
                updating = false;
                this.currentDir = (File) pathChain.lastElement();

                refreshList();
                return;
            }
            currentDir = file;
        }

        refreshList();
    }


    /**
     * Runs on each combo action. It rebuilds the model around the combo's selected file, so
     * picking a drive or an ancestor folder drops the deeper chain entries. While updating is set,
     * mode 0 returns at once.
     */
    public void actionPerformed(ActionEvent e){
        int idx;
        if(BasePanel.mode == 0){
            if (updating) {
                return;
            }
            idx = indexOfFile(pathBox.getSelectedFile());
        }
        else{
            idx = updating ? 1 : 0;
        }

            DefaultComboBoxModel<Object[]> newModel = new DefaultComboBoxModel<Object[]>();
            Vector pathChain = getPathChain(pathBox.getSelectedFile());

            for(int i=0; i<idx; i++){
                Object[] obj = {DepthCellRenderer.TYPE_DRIVE, pathBox.drives[i].getAbsolutePath()};
                newModel.addElement(obj);
                if(BasePanel.mode != 0){
                    return;
                }
            }
            Object[] obj = {DepthCellRenderer.TYPE_DRIVE, ((File) pathChain.elementAt(0)).getAbsolutePath()};
            newModel.addElement(obj);

            int size = pathChain.size();
            if(BasePanel.mode == 0){
                if(pathChain.size()>1){
                    for(int i=1; i<pathChain.size()-1; i++){
                        obj = new Object[]{DepthCellRenderer.TYPE_FOLDER, ((File) pathChain.elementAt(i)).getAbsolutePath()};
                        newModel.addElement(obj);
                    }
                    obj = new Object[]{DepthCellRenderer.TYPE_CURRENT_FOLDER, ((File) pathChain.lastElement()).getAbsolutePath()};
                    newModel.addElement(obj);
                }
                // idx + chain size - 1 points at the last chain entry, the current folder, as in
                // setCurrentDirectory.
                size = idx+pathChain.size();
            }

            int selection = size-1;

            for(int i=idx+1; i<pathBox.drives.length; i++){
                Object[] obj1 = {DepthCellRenderer.TYPE_DRIVE, pathBox.drives[i].getAbsolutePath()};
                newModel.addElement(obj1);
                if(BasePanel.mode != 0){
                    refreshList();
                    return;
                }
            }

            updating = true;

            pathBox.setModel(newModel);
            pathBox.setSelectedIndex(selection);
            updating = false;

            // currentDir is read back from the combo after the new selection, so the list follows
            // the chosen entry.
            currentDir = pathBox.getSelectedFile();
            refreshList();
    }

    /**
     * Both dispatchers are built with this browser, which lets them reach handleKey and
     * handleMouse.
     */
    private void installListeners() throws Exception{
        fileList.addKeyListener(new KeyPressedDispatcher(this));
        fileList.addMouseListener(new MouseClickDispatcher(this));
    }

    /**
     * In mode 0 only a double click opens, and only when the list is not empty and an entry is
     * selected.
     */
    void handleMouse(MouseEvent e) {
		if (BasePanel.mode == 0) {
			if (e.getClickCount() != 2) {
				return;
			}
			if (fileList.getModel().getSize() <= 0) {
				return;
			}
			if (fileList.getSelectedIndex() == -1) {
				return;
			}
		} else if (e.getClickCount() == -1) {
			return;
		}
		openSelected();
    }

    /**
     * In mode 0 only the Enter key char opens, with the same empty-list and no-selection checks as
     * handleMouse.
     */
    void handleKey(KeyEvent e){
		if (BasePanel.mode == 0) {
			if (e.getKeyChar() != KeyEvent.VK_ENTER) {
				return;
			}
			if (fileList.getModel().getSize() <= 0) {
				return;
			}
			if (fileList.getSelectedIndex() == -1) {
				return;
			}
		} else if (e.getKeyChar() <= 0) {
			return;
		}
		openSelected();

	}

}
