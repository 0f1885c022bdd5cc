/*
 * Holds the search text and the caller's useDefault array; the constructor's useDefault parameter
 * fills the UseDefault field without copying.
 */
package crviewer.DrareZa;

import com.ms.wfc.core.Event;

public class SearchButtonClickedEvent extends Event {
  public final String searchText;
  public final boolean[] UseDefault;

  public SearchButtonClickedEvent(String searchText, boolean[] useDefault) {
    this.searchText = searchText;
    this.UseDefault = useDefault;
  }
}
