/*
 * Checks the app.ui2 ImagePanel in three cases: painting after its image is replaced by a larger
 * one, clearing the image, and mapping a click on a resized panel back to image pixels. The image
 * helper builds square pictures whose bottom-right quarter has its own colour, so reading one
 * pixel tells which image was drawn.
 */
package app.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.awt.Color;
import java.awt.Component;
import java.awt.DefaultKeyboardFocusManager;
import java.awt.Graphics;
import java.awt.KeyboardFocusManager;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import javax.swing.JFrame;
import javax.swing.JPanel;
import org.junit.Test;

/** The image panel shows its image, clears it and sets the marker where clicked. */
public class ImagePanelTest {

    /**
     * Fills size by size with red, then the quarter from (size/2, size/2) with corner; for size 20
     * that quarter covers pixels 10 to 19 on both axes.
     */
    private static BufferedImage image(int size, Color corner) {
        BufferedImage img = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        Graphics g = img.getGraphics();
        g.setColor(Color.red);
        g.fillRect(0, 0, size, size);
        g.setColor(corner);
        g.fillRect(size / 2, size / 2, size / 2, size / 2);
        g.dispose();
        return img;
    }

    @Test
    public void aLargerImageSetAfterPaintingIsShownWhole() {
        ImagePanel panel = new ImagePanel(image(10, Color.red));
        JFrame frame = new JFrame();
        frame.setLayout(null);
        frame.add(panel);
        // addNotify creates the frame's peer and makes the panel displayable without showing any
        // window.
        frame.addNotify();
        BufferedImage screen = new BufferedImage(28, 28, BufferedImage.TYPE_INT_RGB);
        panel.paint(screen.getGraphics());
        panel.setImage(image(20, Color.blue));
        // After restoreNaturalSize the panel takes the 20-pixel image's size, so the second paint
        // covers the blue quarter.
        panel.restoreNaturalSize();
        panel.paint(screen.getGraphics());
        frame.dispose();
        // Pixel (19, 19) lies inside the 20-pixel image's blue quarter and outside the first
        // 10-pixel image, so blue there shows the whole new image was painted.
        assertEquals(Color.blue.getRGB(), screen.getRGB(19, 19));
    }

    @Test
    public void theImageCanBeCleared() {
        ImagePanel panel = new ImagePanel(image(10, Color.red));
        // The image is cleared through both setImage and loadImage with null, and the panel's
        // opacity and size are then changed while it has no image.
        panel.setImage(null);
        panel.loadImage(null);
        panel.setOpaque(false);
        panel.setSize(30, 30);
        assertNull(panel.getImage());
    }

    @Test
    public void aClickOnAScaledPanelSetsTheMarkerInImagePixels() {
        ImagePanel panel = new ImagePanel(image(10, Color.red));
        new JPanel().add(panel);
        panel.setSize(28, 28);
        panel.setMode(ImagePanel.MODE_SELECT);
        KeyboardFocusManager focus = KeyboardFocusManager.getCurrentKeyboardFocusManager();
        // The focus manager is replaced so that the panel counts as the focus owner without a
        // shown window; finally restores the old manager so later tests are unaffected.
        KeyboardFocusManager.setCurrentKeyboardFocusManager(new DefaultKeyboardFocusManager() {
            public Component getFocusOwner() {
                return panel;
            }
        });
        try {
            // On a 28 by 28 panel showing a 10-pixel image, the expected (5, 3) matches dividing
            // by 2.8 and dropping the fraction: 14 / 2.8 = 5 and 10 / 2.8 ≈ 3.57.
            panel.onMousePressed(new MouseEvent(panel, MouseEvent.MOUSE_PRESSED, 0L, 0, 14, 10, 1, false));
        } finally {
            KeyboardFocusManager.setCurrentKeyboardFocusManager(focus);
        }
        assertEquals(new Point(5, 3), panel.getMarker());
    }
}
