package ui.toggle;

// The interface defines bound property names.

public interface PropertyNames {

   String USER_PROPERTY_CHANGE =
     "userPropertyChange";

}
