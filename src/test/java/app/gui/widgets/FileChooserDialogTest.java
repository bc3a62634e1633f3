/*
 * Builds a FileChooserDialog with no owner and attaches an ExtensionFileView to its chooser. It
 * then checks which icons the chooser returns, and what showDialog returns when the approve button
 * is pressed.
 */
package app.gui.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import java.awt.EventQueue;
import java.awt.image.BufferedImage;
import java.io.File;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.Timer;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The chooser dialog answers with the button pressed; its chooser shows the icons the file view registers. */
public class FileChooserDialogTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void approveAnswersTheDialogAndTheViewGivesIconsByExtension() throws Exception {
        // The upper-case PNG extension still matches the icon registered under "png", so the
        // extension lookup ignores case.
        File picture = folder.newFile("hall.PNG");
        File notes = folder.newFile("notes.txt");
        Icon icon = new ImageIcon(new BufferedImage(4, 4, BufferedImage.TYPE_INT_ARGB));
        FileChooserDialog dialog = new FileChooserDialog(null, "", true);
        ExtensionFileView view = new ExtensionFileView();
        view.registerIcon("png", icon);
        dialog.getFileChooser().setFileView(view);
        assertSame(icon, dialog.getFileChooser().getIcon(picture));
        // A file whose extension has no registered icon gets a different icon from the chooser.
        assertNotSame(icon, dialog.getFileChooser().getIcon(notes));

        // The one-element array lets the lambda pass back its result. It starts at -1 so that a
        // showDialog that never returned cannot pass the check.
        int[] answer = {-1};
        // showDialog runs on the event thread and does not return until a button is pressed. A
        // one-shot timer therefore clicks approve 100 ms later, from inside the dialog's own event
        // loop.
        EventQueue.invokeAndWait(() -> {
            Timer press = new Timer(100, e -> dialog.approveButton.doClick());
            press.setRepeats(false);
            press.start();
            answer[0] = dialog.showDialog();
        });
        assertEquals(JFileChooser.APPROVE_OPTION, answer[0]);
    }
}
