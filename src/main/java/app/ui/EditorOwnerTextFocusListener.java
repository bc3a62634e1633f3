/*
 * Passes focus loss to EditorOwner.onTextFocus; focus gain keeps FocusAdapter's empty default.
 */
package app.ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class EditorOwnerTextFocusListener extends FocusAdapter
{
  final private EditorOwner owner;

  EditorOwnerTextFocusListener(EditorOwner owner)
  {
    this.owner = owner;
  }

  public void focusLost(FocusEvent e)
  {
    owner.onTextFocus(e);
  }// end focusLost()
}
