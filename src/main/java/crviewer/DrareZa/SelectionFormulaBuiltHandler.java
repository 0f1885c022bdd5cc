/*
 * Delegate for built formulas: the descriptor string fixes the bound method as (Object,
 * SelectionFormulaBuiltEvent) returning void, and invoke passes sender then event.
 */
package crviewer.DrareZa;

import com.ms.lang.MulticastDelegate;

public final class SelectionFormulaBuiltHandler extends MulticastDelegate {

  public SelectionFormulaBuiltHandler(Object target, String method) {
    super(
        target,
        method,
        "(Ljava/lang/Object;Lcrviewer/DrareZa/SelectionFormulaBuiltEvent;)V");
  }

  public void invoke(Object sender, SelectionFormulaBuiltEvent e) {
    invokeHelperMulticast(new Object[] {sender, e});
  }
}
