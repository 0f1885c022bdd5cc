/*
 * Delegate for search clicks: the descriptor string fixes the bound method as (Object,
 * SearchButtonClickedEvent) returning void, and invoke passes sender then event.
 */
package crviewer.DrareZa;

import com.ms.lang.MulticastDelegate;

public final class SearchButtonClickedHandler extends MulticastDelegate {

  public SearchButtonClickedHandler(Object target, String method) {
    super(
        target,
        method,
        "(Ljava/lang/Object;Lcrviewer/DrareZa/SearchButtonClickedEvent;)V");
  }

  public void invoke(Object sender, SearchButtonClickedEvent e) {
    invokeHelperMulticast(new Object[] {sender, e});
  }
}
