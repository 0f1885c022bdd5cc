/*
 * Starting point of paged output, reached from IReport.getPageEngine. CreatePageGenerator takes a
 * group path and drill-down level as Variants and returns an IPageGenerator. The two Totaller
 * render methods take a group path, start page and short level and return their output as a
 * Variant. Every method is native.
 */
package jalbetra;

import com.ms.com.IUnknown;
import com.ms.com.NoAutoScripting;
import com.ms.com.Variant;
import com.ms.com._Guid;

public class PageEngine
  implements IUnknown, NoAutoScripting, IPageEngine
{
  public static final _Guid iid = new _Guid(195845250, (short)17609, (short)4561, (byte)-85, (byte)-20, (byte)0, (byte)-96, (byte)-55, (byte)39, (byte)75, (byte)-111);
  public static final _Guid clsid = new _Guid(-1267458176, (short)17830, (short)4561, (byte)-85, (byte)-20, (byte)0, (byte)-96, (byte)-55, (byte)39, (byte)75, (byte)-111);
  
  public native IReport getParent();
  
  public native IPageGenerator CreatePageGenerator(Variant groupPath, Variant drillDownLevel);
  
  public native Variant RenderTotallerETF(Variant groupPath, int startPage, short level, Variant options, int flags);
  
  public native int getImageOptions();
  
  public native void setImageOptions(int options);
  
  public native Variant RenderTotallerHTML(Variant groupPath, int startPage, short level, Variant options, Variant extraOptions, boolean includeNavigator, String baseUrl, int flags);
}
