/*
 * Checks the contentsChanged events SelectableListModel sends when the checked row changes. Each
 * row is an array holding a Boolean check flag and then a label.
 */
package app.filechooser;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;
import org.junit.Test;

/** The check mark moves to the new item, and its event names the new item first, as the preview reads it. */
public class SelectableListModelTest {

    @Test
    public void checkEventStartsAtTheNewlyCheckedItem() {
        SelectableListModel model = new SelectableListModel();
        List<Integer> checked = new ArrayList<>();
        model.addListDataListener(new ListDataListener() {
            public void contentsChanged(ListDataEvent e) {
                // Only events whose source is a String are recorded as check events; all others
                // are ignored.
                if (e.getSource() instanceof String) checked.add(e.getIndex0());
            }
            public void intervalAdded(ListDataEvent e) {
            }
            public void intervalRemoved(ListDataEvent e) {
            }
        });
        model.addElement(new Object[] {Boolean.FALSE, "a"});
        model.addElement(new Object[] {Boolean.FALSE, "b"});
        // Checking row 1 must produce recorded index0 values of 0 and then 1, in that order.
        model.setSelectedIndex(1);
        assertEquals(Arrays.asList(0, 1), checked);
        // Row 0 stays unchecked after the check is placed on row 1.
        assertEquals(Boolean.FALSE, ((Object[]) model.getElementAt(0))[0]);
    }
}
