/*
 * Delegate for last-page clicks: the descriptor string fixes the bound method as (Object,
 * LastPageButtonClickedEvent) returning void, and invoke passes sender then event.
 */
package crviewer.DrareZa;

import com.ms.lang.MulticastDelegate;

public final class LastPageButtonClickedHandler extends MulticastDelegate {

  public LastPageButtonClickedHandler(Object target, String method) {
    super(
        target,
        method,
        "(Ljava/lang/Object;Lcrviewer/DrareZa/LastPageButtonClickedEvent;)V");
  }

  public void invoke(Object sender, LastPageButtonClickedEvent e) {
    invokeHelperMulticast(new Object[] {sender, e});
  }
}
