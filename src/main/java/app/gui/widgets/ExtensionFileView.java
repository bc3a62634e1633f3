/*
 * A FileView for a JFileChooser that looks up each plain file's icon by its lower-cased extension
 * in a map filled through registerIcon. It also marks names starting with a dot as hidden and
 * treats directories as traversable, while names and descriptions return null so the chooser uses
 * its own.
 */
package app.gui.widgets;

import java.io.File;
import java.util.HashMap;

import javax.swing.Icon;
import javax.swing.filechooser.FileView;

public class ExtensionFileView extends FileView {
    
    /**
     * Keys are compared exactly against getExtension's lower-cased result, so a key with
     * upper-case letters is never matched.
     */
    private HashMap iconsByExtension = new HashMap(3);
    
    public String getName(File f) {
        return null;    //defer to JFileChooser for getName
    }
    
    public String getDescription(File f) {
        return null;  //defer to JFileChooser
    }
    
    public String getTypeDescription(File f) {
        return null;   //defer to JFileChooser
    }
    
    public String getExtension(File f) {
        String name = f.getName();
        if(!Messages.guard) {
            if(name==null) {
                return null;
            }
        }
        
        // The last dot decides: "archive.tar.gz" gives "gz" and ".profile" gives "profile"; a name
        // with no dot gives null.
        int lastDot = name.lastIndexOf('.');
        if(lastDot<0)
            return null;
        
        return name.substring(lastDot+1).toLowerCase();
    }
    
    public void registerIcon(String extension, Icon icon) {
        iconsByExtension.put(extension,icon);
    }
    
    public Icon getIcon(File f) {
        Icon icon = null;
        String extension = getExtension(f);
        if(!Messages.guard) {
            if (extension == null) {
                return null;
            }
            
            // Directories and other non-files get no icon, which leaves the chooser to use its
            // own.
            if (!f.isFile()) {
                return null;
            }
        }
        
        icon = (Icon)iconsByExtension.get(extension);
        return icon;
    }
    
    public Boolean isHidden(File f) {
        boolean bool = false;
        String name = f.getName();
        if(!Messages.guard) {
            if(name==null) {
                return Boolean.FALSE;
            }

            bool  =  name.equals("");
            
            if(bool) {
                return Boolean.FALSE;
            }
        }
        
        // A leading dot marks the name as hidden, so ".cache" gives TRUE and "notes.txt" gives
        // FALSE.
        bool = name.charAt(0)=='.';
        
        return bool?Boolean.TRUE:Boolean.FALSE;
    }
    
    public Boolean isTraversable(File f) {
        return f.isDirectory() ? Boolean.TRUE : Boolean.FALSE;
    }
}
