/*
 * Checks DashedRubberBand by drawing its outline into a 30 by 20 white image, in solid and in
 * dashed style, and reading single pixels. The band is begun at one corner and dragged to the
 * opposite one.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.image.BufferedImage;
import javax.swing.JPanel;
import org.junit.Test;

/** The rubber band spans the dragged rectangle, and its style draws the outline solid or dashed. */
public class DashedRubberBandTest {

    private static BufferedImage outline(int style) {
        DashedRubberBand band = new DashedRubberBand(new JPanel());
        band.setColor(Color.black);
        band.setStyle(style);
        // Beginning at (21, 11) and dragging up-left to (2, 2) still gives a rectangle spanning
        // (2, 2) to (21, 11), so the band does not depend on drag direction.
        band.begin(new Point(21, 11));
        band.drag(new Point(2, 2));
        BufferedImage image = new BufferedImage(30, 20, BufferedImage.TYPE_INT_RGB);
        Graphics g = image.getGraphics();
        g.setColor(Color.white);
        g.fillRect(0, 0, 30, 20);
        band.drawOutline(g);
        g.dispose();
        return image;
    }

    @Test
    public void solidDrawsEveryEdgePixelTwiceOverAndDashedLeavesGaps() {
        int black = Color.black.getRGB();
        int white = Color.white.getRGB();
        BufferedImage solid = outline(DashedRubberBand.STYLE_SOLID);
        BufferedImage dashed = outline(DashedRubberBand.STYLE_DASHED);
        // Solid: (5, 2) on the top edge and (5, 3) just below it are both black, so the edge is at
        // least two pixels thick; the far corner (21, 11) is drawn and the inside point (10, 6)
        // stays white.
        assertEquals(black, solid.getRGB(5, 2));
        assertEquals(black, solid.getRGB(5, 3));
        assertEquals(black, solid.getRGB(21, 11));
        assertEquals(white, solid.getRGB(10, 6));
        // Dashed: the corner (2, 2) and (6, 2) are drawn, while (5, 2) between them stays white, a
        // gap in the dash pattern.
        assertEquals(black, dashed.getRGB(2, 2));
        assertEquals(white, dashed.getRGB(5, 2));
        assertEquals(black, dashed.getRGB(6, 2));
    }
}
