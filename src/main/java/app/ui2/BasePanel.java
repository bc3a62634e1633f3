/*
 * Gives subclasses press-to-focus behaviour and keeps track of a single highlighted element. The
 * constructor hands the panel to three listener objects. onMousePressed requests the focus,
 * onFocusGained repaints, and paintOverlay draws the frame when a subclass calls it. The toggled
 * field is the only shared state: addToggleListener replaces its value and setToggled(false)
 * clears it.
 */
package app.ui2;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.SystemColor;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;

import ui.toggle.ToggleModel;
import ui.toggle.Toggleable;

/**
 * Panel that a click selects: a selectable panel takes the focus when it is
 * pressed, and while it holds the focus paintOverlay frames it. As the
 * ToggleModel of the elements placed on it, it shows the handles of the
 * element last pressed or focused only.
 */
public class BasePanel extends JPanel implements ToggleModel {

    /** Flow guard read by the file browser; it stays 0. */
    public static int mode;

    /** The element whose handles are shown. */
    private Toggleable toggled;

    public BasePanel() {
        addFocusListener(new FocusGainedRelay(this));
        addKeyListener(new KeyDispatcher(this));
        addMouseListener(new MousePressedDispatcher(this));
    }

    /**
     * Lets a click select the panel or not; fires the focusable property.
     */
    public void setSelectable(boolean selectable) {
        setFocusable(selectable);
    }

    /**
     * Paints the selection frame over what the subclass painted.
     */
    protected void paintOverlay(Graphics g) {
        // Nothing in this class calls paintOverlay, so a subclass has to call it after its own
        // painting, or no frame appears.
        if (!hasFocus()) return;
        g.setColor(SystemColor.textHighlight);
        // The minus one keeps the outline inside the panel. On a 100 by 50 panel it runs from 0,0
        // to 99,49.
        g.drawRect(0, 0, getWidth() - 1, getHeight() - 1);
    }

    protected void onFocusGained(FocusEvent e) {
        repaint();
    }

    protected void onMousePressed(MouseEvent e) {
        // If setSelectable(false) made the panel unfocusable, this request fails and the press
        // selects nothing.
        requestFocus();
    }

    /** Shows the handles of the element, and hides those of the element shown before. */
    public void addToggleListener(Toggleable tl) {
        // Pressing the element that is already shown skips the hide, so it is not cleared and
        // shown again.
        if (toggled != tl)
            setToggled(false);
        toggled = tl;
        // tl must be non-null and a Component. Otherwise this call or the cast on the next line
        // throws.
        tl.setToggled(true);
        ((Component) tl).repaint();
    }

    /** false hides the handles of the element shown. */
    public void setToggled(boolean value) {
        // A true value is ignored, because only clearing is supported. An empty selection makes
        // the call do nothing.
        if (value || toggled == null)
            return;
        toggled.setToggled(false);
        ((Component) toggled).repaint();
        toggled = null;
    }

    public boolean isToggled() {
        return toggled != null;
    }

    /** Key hooks for subclasses; the panel itself has no key action. */
    protected void onKeyPressed(KeyEvent e) {
    }

    protected void onKeyReleased(KeyEvent e) {
    }
}
