/*
 * Holds the error message and code from DrareZaEventMulticaster.OnReportSourceError and the
 * caller's useDefault array, uncopied, which handlers may write.
 */
package crviewer.DrareZa;

import com.ms.wfc.core.Event;

public class OnReportSourceErrorEvent extends Event {
  public final String errorMsg;
  public final int errorCode;
  public final boolean[] UseDefault;

  public OnReportSourceErrorEvent(String errorMsg, int errorCode, boolean[] UseDefault) {
    this.errorMsg = errorMsg;
    this.errorCode = errorCode;
    this.UseDefault = UseDefault;
  }
}
