/*
 * Delegate for next-page clicks: the descriptor string fixes the bound method as (Object,
 * NextPageButtonClickedEvent) returning void, and invoke passes sender then event.
 */
package crviewer.DrareZa;

import com.ms.lang.MulticastDelegate;

public final class NextPageButtonClickedHandler extends MulticastDelegate {

  public NextPageButtonClickedHandler(Object target, String method) {
    super(
        target,
        method,
        "(Ljava/lang/Object;Lcrviewer/DrareZa/NextPageButtonClickedEvent;)V");
  }

  public void invoke(Object sender, NextPageButtonClickedEvent e) {
    invokeHelperMulticast(new Object[] {sender, e});
  }
}
