/*
 * Same fields as ClickedEvent, built by DrareZaEventMulticaster.DblClicked; useDefault is kept as
 * the caller's own array, not a copy.
 */
package crviewer.DrareZa;

import com.ms.com.Variant;
import com.ms.wfc.core.Event;

public class DblClickedEvent extends Event {
  public final int x;
  public final int y;
  public final Variant EventInfo;
  public final boolean[] UseDefault;

  public DblClickedEvent(int x, int y, Variant EventInfo, boolean[] UseDefault) {
    this.x = x;
    this.y = y;
    this.EventInfo = EventInfo;
    this.UseDefault = UseDefault;
  }
}
