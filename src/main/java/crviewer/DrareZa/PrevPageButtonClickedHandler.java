/*
 * Delegate for previous-page clicks: the descriptor string fixes the bound method as (Object,
 * PrevPageButtonClickedEvent) returning void, and invoke passes sender then event.
 */
package crviewer.DrareZa;

import com.ms.lang.MulticastDelegate;

public final class PrevPageButtonClickedHandler extends MulticastDelegate {

  public PrevPageButtonClickedHandler(Object target, String method) {
    super(
        target,
        method,
        "(Ljava/lang/Object;Lcrviewer/DrareZa/PrevPageButtonClickedEvent;)V");
  }

  public void invoke(Object sender, PrevPageButtonClickedEvent e) {
    invokeHelperMulticast(new Object[] {sender, e});
  }
}
