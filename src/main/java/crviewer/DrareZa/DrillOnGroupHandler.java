/*
 * Delegate whose descriptor string requires the bound method to take (Object, DrillOnGroupEvent)
 * and return void; invoke passes sender then event.
 */
package crviewer.DrareZa;

import com.ms.lang.MulticastDelegate;

public final class DrillOnGroupHandler extends MulticastDelegate {

  public DrillOnGroupHandler(Object target, String method) {
    super(target, method, "(Ljava/lang/Object;Lcrviewer/DrareZa/DrillOnGroupEvent;)V");
  }

  public void invoke(Object sender, DrillOnGroupEvent e) {
    invokeHelperMulticast(new Object[] {sender, e});
  }
}
