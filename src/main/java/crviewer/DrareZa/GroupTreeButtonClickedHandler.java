/*
 * Delegate for group-tree clicks: the descriptor string fixes the bound method as (Object,
 * GroupTreeButtonClickedEvent) returning void, and invoke passes sender then event.
 */
package crviewer.DrareZa;

import com.ms.lang.MulticastDelegate;

public final class GroupTreeButtonClickedHandler extends MulticastDelegate {

  public GroupTreeButtonClickedHandler(Object target, String method) {
    super(
        target,
        method,
        "(Ljava/lang/Object;Lcrviewer/DrareZa/GroupTreeButtonClickedEvent;)V");
  }

  public void invoke(Object sender, GroupTreeButtonClickedEvent e) {
    invokeHelperMulticast(new Object[] {sender, e});
  }
}
