/*
 * Carries the loadingType int from DrareZaEventMulticaster.DownloadFinished; there is no
 * useDefault array for handlers to write back.
 */
package crviewer.DrareZa;

import com.ms.wfc.core.Event;

public class DownloadFinishedEvent extends Event {
  public final int loadingType;

  public DownloadFinishedEvent(int loadingType) {
    this.loadingType = loadingType;
  }
}
