package unnamed;

import app.gui.widgets.PaddedLayout;
import app.gui.widgets.PlatformDetector;

import java.awt.Cursor;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

/**
 * Scroll pane showing an image canvas whose view can be panned by dragging.
 */
public class ScrollableCanvasPane extends JScrollPane {

    /** Tabbed pane hosting this tab. */
    JTabbedPane tabs = null;

    /** Panel holding the canvas. */
    JPanel canvasHolder = new JPanel();

    /** Hosted image canvas. */
    ImageCanvas canvas = new ImageCanvas();

    /** Controller bound to the canvas. */
    DashedRubberBand canvasController = new DashedRubberBand(canvas);

    /** Default cursor for the panel. */
    Cursor defaultCursor;

    /** Whether dragging the canvas pans the view. */
    boolean panEnabled;

    /** Origin for the translation of the hosted image by the user. */
    Point dragOrigin = new Point();

    /**
     * Constructs the image panel.
     *
     * @param host parent tabbed pane instance hosting the image tab
     */
    public ScrollableCanvasPane(JTabbedPane host) {

        super();

        int state = ActiveSession.state;

        tabs = host;

        setBorder(BorderFactory.createLineBorder(SystemColor.control, 1));
        setViewportView(canvasHolder);
        canvasHolder.setLayout(new PaddedLayout(0, 0, 6, 6));
        canvasHolder.setBackground(SystemColor.desktop);
        canvasHolder.add(canvas);
        canvas.setLocation(6, 6);

        if (state != 0) { return; }

        // platform-specific cursor image
        switch(PlatformDetector.getPlatform()) {

            case 1:
                defaultCursor =
                    loadCursor(xorDecode("") + File.separator + xorDecode(""),
                    new Point(8,5), xorDecode(""));

                break;
            case 3:

                defaultCursor =
                    loadCursor(xorDecode("") + File.separator + xorDecode(""),
                    new Point(16,10), xorDecode(""));
        }

        setCursorOrDefault(null);

        canvasController.setActive(false);

        panEnabled = true;

        try {

            attachListeners();
        } catch(Exception ex) {

            ex.printStackTrace();
        }
    }

    /**
     * Returns the canvas contained in the tab.
     *
     * @return the hosted canvas
     */
    public ImageCanvas getCanvas() { return canvas; }

    /**
     * Registers itself to the hosted canvas.
     */
    private void attachListeners() throws Exception {

        canvas.addMouseMotionListener(new CanvasDragListener(this));
        canvas.addMouseListener(new CanvasMouseListener(this));
    }

    /**
     * Returns the tab index of the tab.
     */
    public int getTabIndex() {

        return tabs.indexOfComponent(this);
    }

    /**
     * Sets the canvas cursor, or the default cursor when null is passed.
     *
     * @param cursor a <b>Cursor</b> instance, or null for the default
     */
    public void setCursorOrDefault(Cursor cursor) {

        if (cursor == null) {

            canvas.setCursor(defaultCursor);

            if (ActiveSession.state == 0) {

                return;
            }
        }

        canvas.setCursor(cursor);
    }

    /**
     * Enables or disables panning by dragging.
     *
     * @param flag true if dragging pans the view, false otherwise
     */
    public void setPanEnabled(boolean flag) { panEnabled = flag; }

    /**
     * Returns whether dragging pans the view.
     *
     * @return true if the flag is enabled, false otherwise
     */
    public boolean isPanEnabled() { return panEnabled; }

    /**
     * Returns a custom cursor built from the given image file, or null on
     * failure.
     *
     * @param path        file path of the image
     * @param hotSpot     cursor hotspot
     * @param description description for the cursor
     */
    private Cursor loadCursor(String path, Point hotSpot, String description) {

        Cursor result = null;

        Image cursorImage = new ImageIcon(path).getImage();

        try {

            result = Toolkit.getDefaultToolkit().createCustomCursor(
                            cursorImage, hotSpot, description);
        } catch(Exception ex) {

            ex.printStackTrace();
        }

        return result;
    }

    /**
     * Remembers the coordinates when the user presses the first drag point.
     *
     * @param e event raised by the canvas
     */
    void onDragStart(MouseEvent e) {

        dragOrigin.x = e.getX();
        dragOrigin.y = e.getY();
    }

    /**
     * Adjusts the visible rectangle of the image when the user drags the
     * image.
     *
     * @param e event raised by the canvas
     */
    void onDragMove(MouseEvent e) {

        Rectangle visible = canvasHolder.getVisibleRect();
        Point p = new Point();
        p.x = e.getX();
        p.y = e.getY();

        // shifts the visible rectangle by the drag distance

        visible.x -= p.x - dragOrigin.x;
        visible.y -= p.y - dragOrigin.y;

        if (ActiveSession.state == 0) {

            if (!isPanEnabled()) {

                return;
            }
        }

        canvasHolder.scrollRectToVisible(visible);
    }

    /** Restores an XOR-obfuscated string literal. */
    private static String xorDecode(String s) {
        char[] chars = s.toCharArray();
        int length = chars.length;
        int i = 0;
        while (i < length) {
            chars[i] = (char) (chars[i] ^ XOR_KEYS[i % 5]);
            i++;
        }
        return new String(chars);
    }

    private static final int[] XOR_KEYS = {57, 37, 45, 35, 96};
}
