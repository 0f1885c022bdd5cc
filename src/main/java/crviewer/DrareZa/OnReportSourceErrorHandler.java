/*
 * Delegate for report-source errors: the descriptor string fixes the bound method as (Object,
 * OnReportSourceErrorEvent) returning void, and invoke passes sender then event.
 */
package crviewer.DrareZa;

import com.ms.lang.MulticastDelegate;

public final class OnReportSourceErrorHandler extends MulticastDelegate {

  public OnReportSourceErrorHandler(Object target, String method) {
    super(
        target,
        method,
        "(Ljava/lang/Object;Lcrviewer/DrareZa/OnReportSourceErrorEvent;)V");
  }

  public void invoke(Object sender, OnReportSourceErrorEvent e) {
    invokeHelperMulticast(new Object[] {sender, e});
  }
}
