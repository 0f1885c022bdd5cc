/*
 * Carries the arguments of a selection-formula button click; the constructor stores both arrays
 * without copying, so the raiser and handlers share them.
 */
package crviewer.DrareZa;

import com.ms.wfc.core.Event;

public class SelectionFormulaButtonClickedEvent extends Event{
    public final String[] selctionFormula;
    public final boolean[] UseDefault ;
    public SelectionFormulaButtonClickedEvent(String[] selectionFormula, boolean[] UseDefault)
       {
       super();
       this.selctionFormula = selectionFormula;
       this.UseDefault = UseDefault;
       }
   }
