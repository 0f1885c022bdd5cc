/*
 * Delegate whose descriptor string requires the bound method to take (Object,
 * GoToPageNClickedEvent) and return void; invoke passes sender then event.
 */
package crviewer.DrareZa;

import com.ms.lang.MulticastDelegate;

public final class GoToPageNClickedHandler extends MulticastDelegate {

  public GoToPageNClickedHandler(Object target, String method) {
    super(target, method, "(Ljava/lang/Object;Lcrviewer/DrareZa/GoToPageNClickedEvent;)V");
  }

  public void invoke(Object sender, GoToPageNClickedEvent e) {
    invokeHelperMulticast(new Object[] {sender, e});
  }
}
