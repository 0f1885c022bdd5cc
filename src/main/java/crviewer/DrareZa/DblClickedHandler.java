/*
 * Delegate whose descriptor string requires the bound method to take (Object, DblClickedEvent) and
 * return void; invoke passes sender then event.
 */
package crviewer.DrareZa;

import com.ms.lang.MulticastDelegate;

public final class DblClickedHandler extends MulticastDelegate {

  public DblClickedHandler(Object target, String method) {
    super(target, method, "(Ljava/lang/Object;Lcrviewer/DrareZa/DblClickedEvent;)V");
  }

  public void invoke(Object sender, DblClickedEvent e) {
    invokeHelperMulticast(new Object[] {sender, e});
  }
}
