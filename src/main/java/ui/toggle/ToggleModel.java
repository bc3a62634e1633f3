/*
 * Contract for a boolean toggled state that registers Toggleable listeners.
 */
package ui.toggle;

public interface ToggleModel {

  public static final int STATE_ONE = 1;
  public static final int STATE_TWO = 2;

  void addToggleListener( Toggleable tl );

  void setToggled(boolean propValue);
  boolean isToggled();

}
