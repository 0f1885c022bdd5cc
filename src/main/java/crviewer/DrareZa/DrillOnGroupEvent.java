/*
 * Holds the GroupNameList Variant and DrillType int from DrareZaEventMulticaster.DrillOnGroup,
 * plus the caller's own useDefault array for handlers to write.
 */
package crviewer.DrareZa;

import com.ms.com.Variant;
import com.ms.wfc.core.Event;

public class DrillOnGroupEvent extends Event {
  public final Variant GroupNameList;
  public final int DrillType;
  public final boolean[] UseDefault;

  public DrillOnGroupEvent(Variant GroupNameList, int DrillType, boolean[] UseDefault) {
    this.GroupNameList = GroupNameList;
    this.DrillType = DrillType;
    this.UseDefault = UseDefault;
  }
}
