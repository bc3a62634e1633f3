/*
 * Tests ImageViewPanel's image tabs. @Before builds the page with a session whose refresh is
 * empty, makes its file model and gives it two paths, selecting the second. The tests then drag on
 * a tab's canvas to add elements, link an element to the other image and check the model's
 * filtering and tab marking. The last test replaces the path list to see which tabs survive.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.File;

import org.junit.Before;
import org.junit.Test;

import ui.ColorPanel;
import ui.ImageFilePanel;

/**
 * The image page (page 1). buildUi stops at add(mainSplitPane, decodeString("")): the test makes the
 * tab model with createFileModel(), which buildUi calls only after that line, and the tabs are never shown, so no element
 * can take the focus that the DELETE key needs. loadFiles and saveTabs stop at the document (SettingsStore
 * keeps its values under hidden keys; its typed reads throw ClassCastException). The tool buttons reach
 * applyMode, whose hidden strings always choose mode 20: the test sets the mode and arms the rubber band as
 * the branch of a tool does.
 */
public class ImageViewPanelTest {

    /**
     * These files are never created; only their absolute paths are used.
     */
    private final String first = new File("hall.jpg").getAbsolutePath();
    private final String second = new File("garden.jpg").getAbsolutePath();
    private ActiveSession session;
    private ImageViewPanel page;

    @Before
    public void pageWithTwoImages() {
        AppControl.setActive(false);                    // an unregistered copy, as after the start
        session = new ActiveSession(null) {
            @Override
            public void refresh() {                     // brings MainFrame's menus up to date; no MainFrame here
            }
        };
        ComponentLocator.setSession(session);
        page = new ImageViewPanel(null);
        page.refreshText();                             // sets the texts that the hidden bundle would give
        // Must come before getFileModel, which returns the model that this call makes.
        page.createFileModel();
        // The 1 selects the tab at index 1, garden.jpg, as the first test checks.
        page.getFileModel().replacePaths(new String[] { first, second }, 1);
    }

    @Test
    public void releasingTheRubberBandAddsAnElementOfTheModeToTheSelectedTab() {
        assertEquals(1, page.imageTabs.getSelectedIndex());
        // Tab titles are the file names without their folders.
        assertEquals("garden.jpg", page.imageTabs.getTitleAt(1));

        // Mode 22 adds an ImageFilePanel on release; arming the tab's controller stands in for the
        // tool button.
        session.setMode(22);
        ScrollableCanvasPane tab = pane(1);
        tab.canvasController.setActive(true);
        drag(tab.getCanvas(), 5, 6, 45, 36);

        ImageFilePanel element = (ImageFilePanel) tab.getCanvas().getComponent(0);
        // Dragging from (5,6) to (45,36) gives 45 - 5 = 40 by 36 - 6 = 30.
        assertEquals(new Point(5, 6), element.getAdjustedLocation());
        assertEquals(new Dimension(40, 30), element.getInnerSize());
        // Flag 40 is raised when the element is added.
        assertTrue(session.isFlagSet(40));
        assertEquals(20, session.getMode());            // back to the select tool
        assertFalse(tab.canvasController.isActive());
    }

    @Test
    public void linkElementsTellTheExportWhichImagesTheyLeadTo() {
        page.imageTabs.setSelectedIndex(0);
        // Mode 23 adds a ColorPanel, the link element, to the first tab.
        session.setMode(23);
        pane(0).canvasController.setActive(true);
        drag(pane(0).getCanvas(), 5, 5, 30, 30);
        ColorPanel link = (ColorPanel) pane(0).getCanvas().getComponent(0);
        // Points the link at the second image.
        link.setFilePath(second);

        ImageFileModel filter = page.fileModel;
        // accepts holds only for paths that some link leads to: second is a link target, first is
        // not, although both are listed.
        assertTrue(filter.accepts(second));
        assertFalse(filter.accepts(first));
        // contains, unlike accepts, checks only whether the path is among the listed images.
        assertTrue(filter.contains(first));
        assertFalse(filter.contains(new File("cellar.jpg").getAbsolutePath()));

        press(link);                                    // marks the tab the link leads to
        // The mark is a yellow background on the target's tab, index 1.
        assertEquals(Color.yellow, page.imageTabs.getBackgroundAt(1));
        press(pane(0).getCanvas());                     // and a press elsewhere clears it
        assertNotEquals(Color.yellow, page.imageTabs.getBackgroundAt(1));
    }

    @Test
    public void newPathsKeepTheTabsOfTheImagesStillListed() {
        ImageFilePanel element = new ImageFilePanel();
        // An element on the second image's tab, to show that it follows its image when the list
        // changes.
        pane(1).getCanvas().add(element);
        String third = new File("cellar.jpg").getAbsolutePath();

        // first is dropped, second stays and cellar.jpg is added.
        page.getFileModel().replacePaths(new String[] { second, third }, -1);

        // Still two tabs: the second image's tab moves with its element to index 0, and a new,
        // empty tab for the third image takes index 1.
        assertEquals(2, page.imageTabs.getTabCount());
        assertSame(element, pane(0).getCanvas().getComponent(0));
        // The canvas caption holds the full path of its image.
        assertEquals(third, pane(1).getCanvas().getCaption());
        assertEquals(0, pane(1).getCanvas().getComponentCount());
    }

    /**
     * Each tab component is a ScrollableCanvasPane holding one image's canvas.
     */
    private ScrollableCanvasPane pane(int index) {
        return (ScrollableCanvasPane) page.imageTabs.getComponentAt(index);
    }

    /**
     * Same order as a real drag: press, drag with button 1 held, release, all dispatched on the
     * calling thread.
     */
    private static void drag(Component c, int x1, int y1, int x2, int y2) {
        c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK, x1, y1, 1, false, MouseEvent.BUTTON1));
        c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_DRAGGED, 0, InputEvent.BUTTON1_DOWN_MASK, x2, y2, 0, false, MouseEvent.NOBUTTON));
        c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_RELEASED, 0, 0, x2, y2, 1, false, MouseEvent.BUTTON1));
    }

    /**
     * A single press at (1,1) with no modifiers, enough to reach the page's press handling.
     */
    private static void press(Component c) {
        c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_PRESSED, 0, 0, 1, 1, 1, false, MouseEvent.BUTTON1));
    }
}
