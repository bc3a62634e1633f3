package unnamed;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/** Custom {@link java.awt.event.ComponentAdapter} forwarding component-resized
 * events to the main frame. */
class ComponentResizeAdapter extends ComponentAdapter {

    private final MainFrame target;

    /** Creates the adapter bound to the given frame. @param target owning frame */
    ComponentResizeAdapter(MainFrame target) { this.target = target; }

    public void componentResized(ComponentEvent e) { target.onResizeMinimum(e); }
}
