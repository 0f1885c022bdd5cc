/*
 * Keeps the caller's useDefault array and the short page number, in the constructor order that
 * DrareZaEventMulticaster.GoToPageNClicked uses.
 */
package crviewer.DrareZa;

import com.ms.wfc.core.Event;

public class GoToPageNClickedEvent extends Event {
  public final boolean[] UseDefault;
  public final short PageNumber;

  public GoToPageNClickedEvent(boolean[] UseDefault, short PageNumber) {
    this.UseDefault = UseDefault;
    this.PageNumber = PageNumber;
  }
}
