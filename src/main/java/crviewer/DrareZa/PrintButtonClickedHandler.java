/*
 * Delegate for print clicks: the descriptor string fixes the bound method as (Object,
 * PrintButtonClickedEvent) returning void, and invoke passes sender then event.
 */
package crviewer.DrareZa;

import com.ms.lang.MulticastDelegate;

public final class PrintButtonClickedHandler extends MulticastDelegate {

  public PrintButtonClickedHandler(Object target, String method) {
    super(
        target,
        method,
        "(Ljava/lang/Object;Lcrviewer/DrareZa/PrintButtonClickedEvent;)V");
  }

  public void invoke(Object sender, PrintButtonClickedEvent e) {
    invokeHelperMulticast(new Object[] {sender, e});
  }
}
