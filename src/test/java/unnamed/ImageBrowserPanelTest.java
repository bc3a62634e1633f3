/*
 * Builds ImageBrowserPanel for an unregistered copy and exercises its canvas. An image file loaded
 * on the canvas must show on the thumbnail, and the canvas animation must turn on and off twice
 * without throwing.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The background page (page 2). loadPage stops at the document: SettingsStore keeps its values
 * under hidden keys (decryptString("")), so its typed reads throw ClassCastException. buildUi stops at
 * add(splitPane, xorDecode("")), after the canvas and the thumbnail are joined.
 */
public class ImageBrowserPanelTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void theImageLoadedOnTheCanvasShowsOnTheThumbnail() throws Exception {
        AppControl.setActive(false);                    // an unregistered copy, as after the start
        ImageBrowserPanel page = new ImageBrowserPanel();
        // A solid red 40 by 30 image, so however the thumbnail scales it, the centre pixel is
        // still red.
        BufferedImage red = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        Graphics g = red.getGraphics();
        g.setColor(Color.red);
        g.fillRect(0, 0, 40, 30);
        File file = new File(folder.getRoot(), "back.png");
        ImageIO.write(red, "png", file);

        page.canvas.loadImage(file.getPath());          // as the image settings card does with a chosen file

        // The thumbnail is never on screen, so it is painted into an image of its own size to see
        // what it shows.
        BufferedImage shown = new BufferedImage(page.thumbnail.getWidth(), page.thumbnail.getHeight(), BufferedImage.TYPE_INT_RGB);
        page.thumbnail.paint(shown.getGraphics());
        assertEquals(Color.red.getRGB(), shown.getRGB(shown.getWidth() / 2, shown.getHeight() / 2));
    }

    @Test
    public void canvasAnimationStartsAgainAfterItStopped() {
        AppControl.setActive(false);
        ImageBrowserPanel page = new ImageBrowserPanel();
        page.canvas.setAnimating(true);
        page.canvas.setAnimating(false);
        // The test passes when none of the four calls throws.
        page.canvas.setAnimating(true);
        page.canvas.setAnimating(false);
    }
}
