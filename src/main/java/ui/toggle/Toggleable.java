/*
 * Contract for setting and reading one boolean toggled state.
 */
package ui.toggle;

public interface Toggleable {

    void setToggled(boolean propValue);
    boolean isToggled();

}
