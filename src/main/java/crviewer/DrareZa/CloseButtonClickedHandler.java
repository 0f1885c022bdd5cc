/*
 * Delegate for close-button clicks: the descriptor string fixes the bound method as (Object,
 * CloseButtonClickedEvent) returning void, and invoke passes sender then event.
 */
package crviewer.DrareZa;

import com.ms.lang.MulticastDelegate;

public final class CloseButtonClickedHandler extends MulticastDelegate {

  public CloseButtonClickedHandler(Object target, String method) {
    super(
        target,
        method,
        "(Ljava/lang/Object;Lcrviewer/DrareZa/CloseButtonClickedEvent;)V");
  }

  public void invoke(Object sender, CloseButtonClickedEvent e) {
    invokeHelperMulticast(new Object[] {sender, e});
  }
}
