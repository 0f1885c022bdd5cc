/*
 * Immutable pair of view indexes passed with a completed view change; both ints are stored exactly
 * as given.
 */
package crviewer.DrareZa;

import com.ms.wfc.core.Event;

public class ViewChangedEvent extends Event
   {
   public final int oldViewIndex;
   public final int newViewIndex;

   public ViewChangedEvent(int oldViewIndex, int newViewIndex)
      {
      super();
        this.oldViewIndex = oldViewIndex;
          this.newViewIndex = newViewIndex;

      }
   }
