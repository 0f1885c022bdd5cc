/*
 * Collection of a generator's pages, indexed by int, with a count, the owning IPageGenerator as
 * parent and a bare IUnknown enumerator; every method is native and goes to the COM object.
 */
package jalbetra;

import com.ms.com.IUnknown;
import com.ms.com.NoAutoScripting;
import com.ms.com._Guid;

public class Pages
  implements IUnknown, NoAutoScripting, IPages
{
  public static final _Guid iid = new _Guid(195845282, (short)17609, (short)4561, (byte)-85, (byte)-20, (byte)0, (byte)-96, (byte)-55, (byte)39, (byte)75, (byte)-111);
  public static final _Guid clsid = new _Guid(-1267458144, (short)17830, (short)4561, (byte)-85, (byte)-20, (byte)0, (byte)-96, (byte)-55, (byte)39, (byte)75, (byte)-111);
  
  public native IPage getItem(int index);
  
  public native IPageGenerator getParent();
  
  public native IUnknown get_NewEnum();
  
  public native int getCount();
}
