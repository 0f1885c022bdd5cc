/*
 * Holds the FieldValues Variant and SelectedFieldIndex int from
 * DrareZaEventMulticaster.DrillOnDetail, plus the caller's useDefault array stored without a copy.
 */
package crviewer.DrareZa;

import com.ms.com.Variant;
import com.ms.wfc.core.Event;

public class DrillOnDetailEvent extends Event {
  public final Variant FieldValues;
  public final int SelectedFieldIndex;
  public final boolean[] UseDefault;

  public DrillOnDetailEvent(Variant FieldValues, int SelectedFieldIndex, boolean[] UseDefault) {
    this.FieldValues = FieldValues;
    this.SelectedFieldIndex = SelectedFieldIndex;
    this.UseDefault = UseDefault;
  }
}
