package app.ui2;

import app.ui.filelist.DepthCellRenderer;

import java.io.File;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;

public class DriveComboBox extends JComboBox {

    File[] drives;

    JFileChooser chooser = new JFileChooser();

    // --------------------------------------
    // public DriveComboBox()
    // constructor
    // --------------------------------------
    public DriveComboBox() {
        this(null);
    }

    // --------------------------------------
    // 	public DriveComboBox(ComboBoxModel model)
    // 		model		the model to use in the combobox
    // constructor; without a model a drop down of
    // the file system roots is built
    // --------------------------------------
    public DriveComboBox(ComboBoxModel model) {
        super();
        int guard = FlowGuard.counter;
        if (guard == 0) {
            drives = chooser.getFileSystemView().getRoots();
        }
        if (guard == 0 && model == null) {
            DefaultComboBoxModel dm =
                    new DefaultComboBoxModel();
            for (int i = 0; i < drives.length; ++i) {
                dm.addElement(
                        new Object[] {
                                DepthCellRenderer.TYPE_DRIVE,
                                drives[i].getAbsolutePath()
                        }
                        );
            }
            this.setModel(dm);
        } else {
            this.setModel(model);
        }
		this.setRenderer(new DepthCellRenderer());
		this.setEditable(false);
		try {
		    init();
		} catch (Exception e) {
		    e.printStackTrace();
		}
    }
    // --------------------------------------
    // private void init() throws Exception
    // does nothing
    // --------------------------------------
    private void init() throws Exception {
    }

    // --------------------------------------
    // public java.io.File getSelectedFile()
    // returns the File based on the selected path
    // --------------------------------------
	public File getSelectedFile() {
		return new File(getSelectedPath());
	}

    // --------------------------------------
    // public String getSelectedPath()
    // returns the string for the selected drive
    // --------------------------------------
    public String getSelectedPath() {
    	return (String)((Object[])getSelectedItem())[1];
    }
}
