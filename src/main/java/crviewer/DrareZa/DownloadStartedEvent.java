/*
 * Carries the loadingType int that DrareZaEventMulticaster.DownloadStarted receives; there is no
 * useDefault array here.
 */
package crviewer.DrareZa;

import com.ms.wfc.core.Event;

public class DownloadStartedEvent extends Event {
  public final int loadingType;

  public DownloadStartedEvent(int loadingType) {
    this.loadingType = loadingType;
  }
}
