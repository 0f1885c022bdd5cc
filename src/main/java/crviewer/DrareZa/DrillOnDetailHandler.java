/*
 * Delegate whose descriptor string requires the bound method to take (Object, DrillOnDetailEvent)
 * and return void; invoke passes sender then event.
 */
package crviewer.DrareZa;

import com.ms.lang.MulticastDelegate;

public final class DrillOnDetailHandler extends MulticastDelegate {

  public DrillOnDetailHandler(Object target, String method) {
    super(target, method, "(Ljava/lang/Object;Lcrviewer/DrareZa/DrillOnDetailEvent;)V");
  }

  public void invoke(Object sender, DrillOnDetailEvent e) {
    invokeHelperMulticast(new Object[] {sender, e});
  }
}
