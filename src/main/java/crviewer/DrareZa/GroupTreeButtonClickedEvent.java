/*
 * Holds only the Visible flag, a copied boolean, so handlers have nothing here to write back.
 */
package crviewer.DrareZa;

import com.ms.wfc.core.Event;

public class GroupTreeButtonClickedEvent extends Event {
  public final boolean Visible;

  public GroupTreeButtonClickedEvent(boolean Visible) {
    this.Visible = Visible;
  }
}
