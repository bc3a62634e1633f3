/*
 * Builds a MessageDialog from a ButtonStyle whose image path points to a flat 4 by 4 PNG in a
 * temporary folder. It then paints the dialog's paintPanel into a 40 by 30 buffer and checks both
 * the colour at the centre and the OK button's UI class.
 */
package com.jt.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jt.button.style.ButtonStyle;
import com.jt.dialog.ui.GradientButtonUI;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The message dialog paints the style's image behind its text and gives its button the gradient look. */
public class MessageDialogTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void paintsTheStyleImageAndUsesTheGradientButton() throws Exception {
        BufferedImage picture = new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB);
        Graphics pg = picture.getGraphics();
        // One colour fills the whole picture, so the centre check does not depend on which part of
        // the picture lands at that pixel.
        pg.setColor(new java.awt.Color(0x336699));
        pg.fillRect(0, 0, 4, 4);
        File file = folder.newFile("back.png");
        ImageIO.write(picture, "png", file);
        ButtonStyle style = new ButtonStyle();
        style.setImagePath(file.getPath());
        style.setButtonVisible(true);

        // The dialog has no owner and is not modal, so building it does not block the test.
        MessageDialog dialog = new MessageDialog(null, "", false, style);
        dialog.paintPanel.setSize(40, 30);
        BufferedImage shot = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        Graphics g = shot.getGraphics();
        dialog.paintPanel.paint(g);
        g.dispose();
        dialog.dispose();

        // The mask drops the alpha byte that getRGB includes, leaving only the RGB colour to
        // compare.
        assertEquals(0x336699, shot.getRGB(20, 15) & 0xFFFFFF);
        assertTrue(dialog.okButton.getUI() instanceof GradientButtonUI);
    }
}
