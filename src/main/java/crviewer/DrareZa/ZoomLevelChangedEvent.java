/*
 * Carries the new zoom level, held as a short, to zoom-change handlers.
 */
package crviewer.DrareZa;

import com.ms.wfc.core.Event;

public class ZoomLevelChangedEvent extends Event
   {
   public final short ZoomLevel;

   public ZoomLevelChangedEvent(short ZoomLevel)
      {
      super();
        this.ZoomLevel = ZoomLevel;

      }
   }
