/*
 * Holds the built formula string in the field selctionFormula, plus the caller's useDefault array
 * stored without a copy.
 */
package crviewer.DrareZa;

import com.ms.wfc.core.Event;

public class SelectionFormulaBuiltEvent extends Event {
  public final String selctionFormula;
  public final boolean[] UseDefault;

  public SelectionFormulaBuiltEvent(String selctionFormula, boolean[] UseDefault) {
    this.selctionFormula = selctionFormula;
    this.UseDefault = UseDefault;
  }
}
