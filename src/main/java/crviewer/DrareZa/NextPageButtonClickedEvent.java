/*
 * Holds only the caller's useDefault array, stored without a copy, so a handler's writes reach the
 * array passed in.
 */
package crviewer.DrareZa;

import com.ms.wfc.core.Event;

public class NextPageButtonClickedEvent extends Event {
  public final boolean[] UseDefault;

  public NextPageButtonClickedEvent(boolean[] UseDefault) {
    this.UseDefault = UseDefault;
  }
}
