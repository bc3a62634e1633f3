/*
 * Drives the started MainFrame through its menu items with FrameDriver. One program is started
 * once and shared by all tests; each test begins with an empty document and a new session bound to
 * that frame. Every click lists the dialogs it expects, in order. Tests that end at a refusal
 * deeper in the program check the exception's type and a method it passed through, not its
 * message.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.util.function.Consumer;

import javax.swing.JOptionPane;
import javax.swing.JTextField;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import app.login.AppFolders;

/** MainFrame's own handlers, reached from their menu items and listeners. */
public class MainFrameTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static MainFrame frame;

    @BeforeClass
    public static void start() throws Exception {
        frame = FrameDriver.start();
    }

    @Before
    public void clear() {
        // Resetting both before each test keeps a document or flags set by one test from reaching
        // the next.
        ComponentLocator.setSettings(new SettingsStore());
        ComponentLocator.setSession(new ActiveSession(frame));
    }

    /** A document with its file: every hidden key is "", so the file is the one value it keeps. */
    private static SettingsStore document(File file) {
        SettingsStore doc = new SettingsStore();
        doc.setDocumentFile(file);
        return doc;
    }

    @Test
    public void newProjectKeepsTheChosenFolderThenStopsAtTheImageChooser() throws Exception {
        File dir = tmp.newFolder();
        SettingsStore before = ComponentLocator.getSettings();
        // The chooser is answered with a file p inside the new folder; that folder becomes
        // saveDir.
        Throwable t = FrameDriver.click(frame.fileNewItem, new File(dir, "p"));
        // Canonical forms on both sides, so a temporary folder reached through a link still
        // compares equal.
        assertEquals(dir.getCanonicalFile(), frame.saveDir.getCanonicalFile());
        // the image list (filechooser.FileListPanel) lays itself out with hidden BorderLayout names: it throws
        assertTrue(t instanceof IllegalArgumentException && FrameDriver.thrownIn(t, "importFolder"));
        // The throw comes before the document is replaced, so the old settings object stays.
        assertSame(before, ComponentLocator.getSettings());
    }

    @Test
    public void openProjectMakesTheChosenFileTheDocument() throws Exception {
        File file = tmp.newFile("p");
        // Written through ComponentFactory.save so that the open can read it back.
        ComponentFactory.save(document(file).getValues(), file.getPath());
        ActiveSession before = ComponentLocator.getSession();
        // the pages then load: ImageViewPanel.loadFiles stops, its file model not made (its layout takes hidden names)
        FrameDriver.click(frame.fileOpenItem, file);
        assertEquals(file, ComponentLocator.getSettings().getFile());
        // Opening replaces the session as well as the document.
        assertNotSame(before, ComponentLocator.getSession());
    }

    @Test
    public void saveWritesTheDocumentFileThenReportsTheFailedExport() throws Exception {
        File file = new File(tmp.getRoot(), "p");
        SettingsStore doc = document(file);
        ComponentLocator.setSettings(doc);
        // Flag 43 is raised before the save; afterwards isSaved is still false.
        ComponentLocator.getSession().setFlag(43, true);
        // exportAll's folder and file names are hidden: its first file is the root folder, export code 9 (a message)
        assertNull(FrameDriver.click(frame.fileSaveItem, JOptionPane.OK_OPTION));
        // The file holds exactly the document's values, so it was written before the export
        // failed.
        assertEquals(doc.getValues(), ComponentFactory.load(file.getPath()));
        assertFalse(ComponentLocator.getSession().isSaved());
    }

    @Test
    public void fileItemFourStartsAnEmptyProjectAfterTheDiscardQuestion() throws Exception {
        SettingsStore before = ComponentLocator.getSettings();
        // With flag 44 raised, the close shows a question, answered No. The project is then
        // replaced by an empty one that counts as saved.
        ComponentLocator.getSession().setFlag(44, true);
        FrameDriver.click(frame.fileCloseItem, JOptionPane.NO_OPTION);
        assertNotSame(before, ComponentLocator.getSettings());
        assertEquals(0, ComponentLocator.getSettings().getTotalEntries());
        assertTrue(ComponentLocator.getSession().isSaved());
    }

    @Test
    public void ctrlMReachesThePageListEditor() throws Exception {
        SettingsStore before = ComponentLocator.getSettings();
        // No dialog is expected before the throw.
        Throwable t = FrameDriver.click(frame.filePageListItem);
        // Ctrl+M -> pageListButton -> editPageList; its image list lays itself out with hidden BorderLayout names
        assertTrue(t instanceof IllegalArgumentException && FrameDriver.thrownIn(t, "editPageList"));
        assertSame(before, ComponentLocator.getSettings());
        // The editor threw before touching the document, which is still empty.
        assertEquals(0, before.getTotalEntries());
    }

    @Test
    public void viewItemShowsItsPage() throws Exception {
        SettingsStore page = new SettingsStore();
        // Inserts one page and refreshes, so the view items reflect that page.
        ComponentLocator.getSettings().insertSettings(0, page);
        ComponentLocator.getSession().refresh();
        assertNull(FrameDriver.click(frame.viewItem3));
        // Choosing the item selects both its page toggle and the item itself.
        assertTrue(frame.pageToggle3.isSelected() && frame.viewItem3.isSelected());
        // all page names are hidden (""): showPage takes its first branch and the card named "" (the last) shows
        assertTrue(frame.viewPanel5.isVisible());
        assertFalse(frame.viewPanel1.isVisible());
    }

    @Test
    public void optionsShowAndSaveTheFiveFlags() throws Exception {
        // Starts with flag C off so the dialog's third box is seen unticked.
        FlagHolder.setFlagC(false);
        boolean[] shown = new boolean[1];
        // the dialog is not laid out (hidden BorderLayout names); its boxes and buttons work
        Consumer<OptionsDialog> untickFirst = d -> {
            // Records what the dialog showed before changing anything: box one ticked, box three
            // not.
            shown[0] = !d.optionThree.isSelected() && d.optionOne.isSelected();
            d.optionOne.setSelected(false);
            d.optionThree.setSelected(true);
            // OK stores the boxes into FlagHolder; FrameDriver then disposes the dialog.
            d.okButton.doClick();
        };
        assertNull(FrameDriver.click(frame.toolsSettingsItem, untickFirst));
        assertTrue(shown[0]);
        // Box one is stored as flag A and box three as flag C.
        assertFalse(FlagHolder.getFlagA());
        assertTrue(FlagHolder.getFlagC());
        // Puts flag A back on for the tests that follow.
        FlagHolder.setFlagA(true);
    }

    @Test
    public void helpHandsItsFileToTheBrowserCommand() throws Exception {
        Throwable t = FrameDriver.click(frame.helpContentsItem);
        // BrowserLauncher reads System.getProperty of a hidden key, which refuses ""
        assertTrue(t instanceof IllegalArgumentException && FrameDriver.thrownIn(t, "openHelp"));
        // launchCommand is in the stack too, so openHelp got as far as handing its file on.
        assertTrue(FrameDriver.thrownIn(t, "launchCommand"));
    }

    @Test
    public void registrationRefusesAKeyWithoutAValidSignature() throws Exception {
        // the form is not laid out (hidden BorderLayout names): its fields are filled by reflection
        Consumer<RegistrationDialog> fill = d -> {
            try {
                // All four fields of the form get the same text, which has a key's shape but no
                // valid signature.
                for (String name : new String[] { "keyField", "unitField", "codeField", "nameField" }) {
                    Field f = RegistrationDialog.class.getDeclaredField(name);
                    f.setAccessible(true);
                    ((JTextField) f.get(d)).setText("ABCDE-FGHIJ");
                }
            }
            catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            d.linkButton.doClick();   // register (FormLinkListener -> submitForm)
        };
        // Marked active first, so the refusal can be seen to turn it off.
        AppControl.setActive(true);
        // an empty code field is refused with a message before the licence is asked
        Consumer<RegistrationDialog> empty = d -> d.linkButton.doClick();
        // Two dialogs: the form, whose register press without a code shows a message, then that
        // message, answered OK.
        assertNull(FrameDriver.click(frame.helpRegisterItem, empty, JOptionPane.OK_OPTION));
        assertTrue(AppControl.isActive());
        // The filled form is sent and refused, and its message is answered OK; the refusal leaves
        // the copy inactive and AppFolders disabled.
        assertNull(FrameDriver.click(frame.helpRegisterItem, fill, JOptionPane.OK_OPTION));
        assertFalse(AppFolders.isEnabled());
        assertFalse(AppControl.isActive());
    }

    @Test
    public void aboutBoxDisablesTheWindowUntilClicked() throws Exception {
        // The about box is not modal, so FrameDriver does not answer it; the click returns while
        // the box is still showing.
        assertNull(FrameDriver.click(frame.helpAboutItem));
        assertFalse(frame.isEnabled());
        Window box = null;
        // Finds the showing about box among all windows by its type.
        for (Window w : Window.getWindows())
            if (w instanceof app.ui2.InfoDialog && w.isShowing())
                box = w;
        // Its first child is the surface that listens for the closing press.
        Component canvas = box.getComponent(0);
        // Run on the event thread and waited for, so the checks below see the press's effect.
        EventQueue.invokeAndWait(() -> canvas.dispatchEvent(
                new MouseEvent(canvas, MouseEvent.MOUSE_PRESSED, 0, 0, 1, 1, 1, false)));
        assertFalse(box.isShowing());
        assertTrue(frame.isEnabled());
    }

    @Test
    public void exitAsksToSaveThenExitsUnlessTheSaveFailsOrTheQuestionIsClosed() throws Exception {
        // A second start gives a frame that this test may close without losing the shared one.
        MainFrame other = FrameDriver.start();
        ComponentLocator.setSettings(document(new File(tmp.getRoot(), "p")));
        // With flag 40 raised, each exit asks its question first.
        ComponentLocator.getSession().setFlag(40, true);
        // Cancel and a closed question both leave the program running.
        assertNull(FrameDriver.click(other.fileExitItem, JOptionPane.CANCEL_OPTION));
        assertNull(FrameDriver.click(other.fileExitItem, JOptionPane.CLOSED_OPTION));
        // Yes saves first: the export fails (code 9, a message), so the program stays
        assertNull(FrameDriver.click(other.fileExitItem, JOptionPane.YES_OPTION, JOptionPane.OK_OPTION));
        assertTrue(other.isDisplayable());
        // No exits without saving. The trap vetoes System.exit on the event thread, so the click
        // reports a SecurityException.
        Throwable t = FrameDriver.click(other.fileExitItem, JOptionPane.NO_OPTION);
        assertTrue(t instanceof SecurityException);
        // The exit was called with 0, after the window had been disposed.
        assertEquals(Integer.valueOf(0), FrameDriver.TRAP.status);
        assertFalse(other.isDisplayable());
    }

    @Test
    public void loginDialogStopsAtItsEmptyProfileList() throws Exception {
        // no menu item starts onDialog; the profiles are read under hidden keys, so the profile box stays empty
        Throwable t = FrameDriver.run(() -> frame.onDialog(null));
        assertTrue(t instanceof IllegalArgumentException && FrameDriver.thrownIn(t, "fillProfiles"));
    }
}
