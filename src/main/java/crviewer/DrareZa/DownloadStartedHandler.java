/*
 * Delegate whose descriptor string requires the bound method to take (Object,
 * DownloadStartedEvent) and return void; invoke passes sender then event.
 */
package crviewer.DrareZa;

import com.ms.lang.MulticastDelegate;

public final class DownloadStartedHandler extends MulticastDelegate {

  public DownloadStartedHandler(Object target, String method) {
    super(target, method, "(Ljava/lang/Object;Lcrviewer/DrareZa/DownloadStartedEvent;)V");
  }

  public void invoke(Object sender, DownloadStartedEvent e) {
    invokeHelperMulticast(new Object[] {sender, e});
  }
}
