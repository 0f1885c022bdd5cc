/*
 * One rendered page from a page generator. It reports its page number and whether it is the last
 * page. It renders itself to HTML, given a navigator flag, image and page options, a base URL and
 * flags, or to EPF, given an int options value. Each result comes back as a Variant.
 */
package jalbetra;

import com.ms.com.IUnknown;
import com.ms.com.NoAutoScripting;
import com.ms.com.Variant;
import com.ms.com._Guid;

public class Page
  implements IUnknown, NoAutoScripting, IPage
{
  public static final _Guid iid = new _Guid(195845298, (short)17609, (short)4561, (byte)-85, (byte)-20, (byte)0, (byte)-96, (byte)-55, (byte)39, (byte)75, (byte)-111);
  public static final _Guid clsid = new _Guid(-1267458128, (short)17830, (short)4561, (byte)-85, (byte)-20, (byte)0, (byte)-96, (byte)-55, (byte)39, (byte)75, (byte)-111);
  
  public native boolean getIsLastPage();
  
  public native IPageGenerator getParent();
  
  public native int getPageNumber();
  
  public native Variant RenderHTML(boolean includeNavigator, int imageOptions, int pageOptions, String baseUrl, int flags);
  
  public native Variant RenderEPF(int options);
}
