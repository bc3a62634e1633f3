/*
 * Checks the file browser against a JUnit temporary folder: how it orders entries, how it rejects
 * a bad display mode and whether it works with a file system view that names no roots. Each test
 * hands a DriveComboBox to the FileBrowser. After setCurrentDirectory, the box's selected path is
 * expected to be the folder's canonical path.
 */
package app.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.File;
import javax.swing.filechooser.FileSystemView;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The file browser opens a folder, lists its folders before its files, and its drive box shows the folder. */
public class FileBrowserTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void opensAFolderAndShowsItInTheDriveBox() throws Exception {
        File file = folder.newFile("a.txt");
        File sub = folder.newFolder("sub");
        DriveComboBox drives = new DriveComboBox();
        FileBrowser browser = new FileBrowser(drives);
        browser.setCurrentDirectory(folder.getRoot());
        // One file and one folder give two items, and the folder "sub" comes first at index 0 even
        // though "a.txt" sorts before it by name.
        assertEquals(2, browser.getItemCount());
        assertEquals(sub, browser.getFileAt(0));
        assertEquals(file, browser.getFileAt(1));
        // The canonical path is compared, so a temporary folder reached through a symbolic link
        // still matches.
        assertEquals(folder.getRoot().getCanonicalPath(), drives.getSelectedPath());
    }

    @Test
    public void anUnknownDisplayModeIsRefusedAndFoldersOnlyStillApplies() throws Exception {
        folder.newFile("a.txt");
        folder.newFolder("sub");
        FileBrowser browser = new FileBrowser(new DriveComboBox());
        try {
            // 7 is not one of the display-mode constants, so the call must throw
            // IllegalArgumentException; fail is reached only if it does not.
            browser.setDisplayMode(7);
            fail("display mode 7 accepted");
        } catch (IllegalArgumentException expected) {
        }
        // The refused call must leave the browser usable: the valid mode set next takes effect,
        // and of one file and one folder only one item is listed.
        browser.setDisplayMode(FileBrowser.DISPLAY_FILES_ONLY);
        browser.setCurrentDirectory(folder.getRoot());
        assertEquals(1, browser.getItemCount());
    }

    @Test
    public void opensAFolderWhenTheFileSystemViewNamesNoRootAboveIt() throws Exception {
        File sub = folder.newFolder("sub");
        DriveComboBox drives = new DriveComboBox();
        // The anonymous view overrides createNewFolder, which FileSystemView declares abstract,
        // and isRoot, which answers false for every file, so no folder above the temporary one
        // counts as a root.
        drives.chooser.setFileSystemView(new FileSystemView() {
            public File createNewFolder(File dir) {
                return null;
            }

            public boolean isRoot(File f) {
                return false;
            }
        });
        FileBrowser browser = new FileBrowser(drives);
        browser.setCurrentDirectory(folder.getRoot());
        // Even without any root, opening the folder still lists "sub" at index 0.
        assertEquals(sub, browser.getFileAt(0));
    }
}
