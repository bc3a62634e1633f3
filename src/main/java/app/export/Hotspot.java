package app.export;

import java.awt.Rectangle;

/** Hotspot pairs an optional rectangular area with a label.
 */
class Hotspot {
    private Rectangle bounds = null; /* The area, or null */
    private String label = null; /* The label of the area */

    /** Creates a Hotspot with no area and a null label. */
    public Hotspot() {
        this(null, null);
    }

    /** Creates a Hotspot with defined coordinates and label.  The Rectangle is copied; a null
     *  area leaves the bounds null.*/
    public Hotspot(Rectangle area, String label) {
		if(!DocumentExporter.suppressed){
        if (area != null) bounds = new Rectangle(area);
        this.label = label;
		}
    }
    /** Returns the label String. */
    public String getLabel() {
        return label;
    }
    /** Returns the bounding Rectangle. */
    public Rectangle getBounds() {
        return bounds;
    }
}
