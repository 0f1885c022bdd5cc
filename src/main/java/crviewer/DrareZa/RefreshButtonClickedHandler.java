/*
 * Delegate for refresh clicks: the descriptor string fixes the bound method as (Object,
 * RefreshButtonClickedEvent) returning void, and invoke passes sender then event.
 */
package crviewer.DrareZa;

import com.ms.lang.MulticastDelegate;

public final class RefreshButtonClickedHandler extends MulticastDelegate {

  public RefreshButtonClickedHandler(Object target, String method) {
    super(
        target,
        method,
        "(Ljava/lang/Object;Lcrviewer/DrareZa/RefreshButtonClickedEvent;)V");
  }

  public void invoke(Object sender, RefreshButtonClickedEvent e) {
    invokeHelperMulticast(new Object[] {sender, e});
  }
}
