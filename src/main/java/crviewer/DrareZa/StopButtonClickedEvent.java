/*
 * Event data for a stop-button click: the loading type as given, plus the caller's own boolean
 * array, not a copy.
 */
package crviewer.DrareZa;

import com.ms.wfc.core.Event;

public class StopButtonClickedEvent extends Event
   {
   public final int loadingType;
   public final boolean[] UseDefault ;
   public StopButtonClickedEvent(int loadingType, boolean[] UseDefault)
       {
       super();
         this.loadingType = loadingType;
           this.UseDefault = UseDefault;


       }
   }
