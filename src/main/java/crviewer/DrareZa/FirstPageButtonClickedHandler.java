/*
 * Delegate for first-page clicks: the descriptor string fixes the bound method as (Object,
 * FirstPageButtonClickedEvent) returning void, and invoke passes sender then event.
 */
package crviewer.DrareZa;

import com.ms.lang.MulticastDelegate;

public final class FirstPageButtonClickedHandler extends MulticastDelegate {

  public FirstPageButtonClickedHandler(Object target, String method) {
    super(
        target,
        method,
        "(Ljava/lang/Object;Lcrviewer/DrareZa/FirstPageButtonClickedEvent;)V");
  }

  public void invoke(Object sender, FirstPageButtonClickedEvent e) {
    invokeHelperMulticast(new Object[] {sender, e});
  }
}
