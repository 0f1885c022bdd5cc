/*
 * Delegate whose descriptor string requires the bound method to take (Object, ClickedEvent) and
 * return void; invoke packs sender then event as its arguments.
 */
package crviewer.DrareZa;

import com.ms.lang.MulticastDelegate;

public final class ClickedHandler extends MulticastDelegate {

  public ClickedHandler(Object target, String method) {
    super(target, method, "(Ljava/lang/Object;Lcrviewer/DrareZa/ClickedEvent;)V");
  }

  public void invoke(Object sender, ClickedEvent e) {
    invokeHelperMulticast(new Object[] {sender, e});
  }
}
