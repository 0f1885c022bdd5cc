/*
 * Event data for showing a group; both fields keep the caller's references, so writes into
 * UseDefault reach whoever raised it.
 */
package crviewer.DrareZa;

import com.ms.com.Variant;
import com.ms.wfc.core.Event;

public class ShowGroupEvent extends Event{
    public final Variant  GroupNameList;
    public final boolean[] UseDefault ;
    public ShowGroupEvent(Variant GroupNameList, boolean[] UseDefault)
       {
       super();
       this.GroupNameList = GroupNameList;
       this.UseDefault = UseDefault;
       }
   }
