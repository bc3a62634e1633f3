/*
 * Mirrors the name of the entry selected in a FileBrowser, as that browser's selection listener.
 * fileMode sets which selections are copied, and an empty selection clears the text.
 */
package app.ui2;

import javax.swing.JTextField;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class FileNameField extends JTextField implements ListSelectionListener{
    public static final int KIND_FILE = 1;
    public static final int KIND_DIRECTORY = 2;
    public static final int KIND_ANY = 3;

    private FileBrowser browser;
    /**
     * KIND_FILE copies only regular files, KIND_DIRECTORY only directories, any other value copies
     * every entry.
     */
    private int fileMode;

    public FileNameField(){
        this(null);
    }
    public FileNameField(FileBrowser fb){
        browser = null;
        setFileBrowser(fb);
    }

    /**
     * In mode 0 the listener moves from the old browser to the new one. The default kind follows
     * the browser's display mode: DISPLAY_ALL gives KIND_FILE, others KIND_DIRECTORY, and no
     * browser gives KIND_FILE.
     */
    public void setFileBrowser(FileBrowser fb){
        if(BasePanel.mode == 0){
            if(browser != null){
                browser.removeSelectionListener(this);
            }
            browser = fb;
        }
        if(browser != null){
            browser.addSelectionListener(this);
        }
        else{
            fileMode = KIND_FILE;
            return;
        }
        if(BasePanel.mode != 0 || browser.getDisplayMode() == FileBrowser.DISPLAY_ALL){
            fileMode = KIND_FILE;
        }
        else{
            fileMode = KIND_DIRECTORY;
        }
    }

    public void setFileMode(int m){
        fileMode = m;
    }

    /**
     * A selection that does not match fileMode leaves the previous text in place.
     */
    public void valueChanged(ListSelectionEvent e){
        if(BasePanel.mode != 0 || browser.getSelectedIndex() == -1){
            setText("");
            return;
        }

        switch(fileMode){
        case KIND_FILE:
		if (browser.getSelectedFile().isFile()) {
			setText(browser.getSelectedFile().getName());
		}
		break;
	case KIND_DIRECTORY:
		if (browser.getSelectedFile().isDirectory()) {
			setText(browser.getSelectedFile().getName());
		}
		break;
        default:
		setText(browser.getSelectedFile().getName());
		break;
	}

	}

}
