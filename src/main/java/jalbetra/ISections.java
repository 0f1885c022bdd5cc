/*
 * Indexed collection of a report's sections, keyed by a Variant; getParent returns an untyped
 * Object, and get_NewEnum gives the enumerator as a bare IUnknown.
 */
package jalbetra;

import com.ms.com.IUnknown;
import com.ms.com.Variant;
import com.ms.com._Guid;

public abstract interface ISections
  extends IUnknown
{
  public static final _Guid iid = new _Guid(195844482, (short)17609, (short)4561, (byte)-85, (byte)-20, (byte)0, (byte)-96, (byte)-55, (byte)39, (byte)75, (byte)-111);
  
  public abstract ISection getItem(Variant index);
  
  public abstract Object getParent();
  
  public abstract IUnknown get_NewEnum();
  
  public abstract int getCount();
}
