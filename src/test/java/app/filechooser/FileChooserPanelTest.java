/*
 * Drives FileChooserPanel only through its buttons, using a real JFileChooser rooted in a
 * temporary folder, and checks the files it reports after each step.
 */
package app.filechooser;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import javax.swing.JFileChooser;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The chooser panel lists the chooser's selected files once each, and removes and clears them. */
public class FileChooserPanelTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void addsSelectedFilesOnceThenRemovesAndClears() throws Exception {
        File a = folder.newFile("a.png").getCanonicalFile();
        File b = folder.newFile("b.png").getCanonicalFile();
        JFileChooser chooser = new JFileChooser(folder.getRoot());
        FileChooserPanel panel = new FileChooserPanel(chooser);
        // The selection mixes two files with a directory, and the directory never appears in the
        // result.
        chooser.setSelectedFiles(new File[] {a, b, folder.newFolder("sub")});
        panel.addButton.doClick();
        // A second add with the same selection must not duplicate the entries.
        panel.addButton.doClick();
        assertArrayEquals(new File[] {a, b}, panel.getSelectedFiles());

        // Remove acts on the selected row of the list, here the first file, a.
        panel.fileList.setSelectedIndex(0);
        panel.removeButton.doClick();
        assertArrayEquals(new File[] {b}, panel.getSelectedFiles());
        panel.clearButton.doClick();
        // After clear the panel reports null, not an empty array.
        assertNull(panel.getSelectedFiles());
    }
}
