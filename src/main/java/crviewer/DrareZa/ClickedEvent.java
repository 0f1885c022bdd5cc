/*
 * Carries a click's x, y and EventInfo plus the caller's own useDefault array, uncopied, so
 * handlers can write into it.
 */
package crviewer.DrareZa;

import com.ms.com.Variant;
import com.ms.wfc.core.Event;

public class ClickedEvent extends Event {
  public final int x;
  public final int y;
  public final Variant EventInfo;
  public final boolean[] UseDefault;

  public ClickedEvent(int x, int y, Variant EventInfo, boolean[] UseDefault) {
    this.x = x;
    this.y = y;
    this.EventInfo = EventInfo;
    this.UseDefault = UseDefault;
  }
}
