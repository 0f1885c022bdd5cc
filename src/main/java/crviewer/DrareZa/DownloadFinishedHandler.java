/*
 * Delegate whose descriptor string requires the bound method to take (Object,
 * DownloadFinishedEvent) and return void; invoke passes sender then event.
 */
package crviewer.DrareZa;

import com.ms.lang.MulticastDelegate;

public final class DownloadFinishedHandler extends MulticastDelegate {

  public DownloadFinishedHandler(Object target, String method) {
    super(target, method, "(Ljava/lang/Object;Lcrviewer/DrareZa/DownloadFinishedEvent;)V");
  }

  public void invoke(Object sender, DownloadFinishedEvent e) {
    invokeHelperMulticast(new Object[] {sender, e});
  }
}
