/*
 * Collection of one section's objects: getItem yields a plain Object for callers to cast to a
 * specific object interface, and get_NewEnum yields the enumerator as a bare IUnknown.
 */
package jalbetra;

import com.ms.com.IUnknown;
import com.ms.com.Variant;
import com.ms.com._Guid;

public abstract interface IReportObjects
  extends IUnknown
{
  public static final _Guid iid = new _Guid(195844530, (short)17609, (short)4561, (byte)-85, (byte)-20, (byte)0, (byte)-96, (byte)-55, (byte)39, (byte)75, (byte)-111);
  
  public abstract Object getItem(Variant index);
  
  public abstract ISection getParent();
  
  public abstract IUnknown get_NewEnum();
  
  public abstract int getCount();
}
