/*
 * Produces the pages for one group path and drill-down level. getPages hands out the IPages
 * collection, and GetPageNumberForGroup maps a group path to a page number. DrillOnGraph returns a
 * new IPageGenerator for an x,y point on a given page.
 */
package jalbetra;

import com.ms.com.IUnknown;
import com.ms.com.NoAutoScripting;
import com.ms.com.Variant;
import com.ms.com._Guid;

public class PageGenerator
  implements IUnknown, NoAutoScripting, IPageGenerator
{
  public static final _Guid iid = new _Guid(195845266, (short)17609, (short)4561, (byte)-85, (byte)-20, (byte)0, (byte)-96, (byte)-55, (byte)39, (byte)75, (byte)-111);
  public static final _Guid clsid = new _Guid(-1267458160, (short)17830, (short)4561, (byte)-85, (byte)-20, (byte)0, (byte)-96, (byte)-55, (byte)39, (byte)75, (byte)-111);
  
  public native IPageEngine getParent();
  
  public native IPages getPages();
  
  public native int GetPageNumberForGroup(Variant groupPath);
  
  public native IPageGenerator DrillOnGraph(int pageNumber, int x, int y);
  
  public native Variant getGroupPath();
  
  public native short getDrillDownLevel();
  
  /**
   * pageNumber is an int array so the native call can hand a page number back through element 0;
   * pass an array of at least one element.
   */
  public native void SearchForText(String text, int direction, int[] pageNumber);
  
  public native String getGroupName();
}
