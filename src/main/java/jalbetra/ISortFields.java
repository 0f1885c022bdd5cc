/*
 * List of sort entries, indexed by a plain int rather than a Variant, with a count, the owning
 * IReport and a bare IUnknown enumerator.
 */
package jalbetra;

import com.ms.com.IUnknown;
import com.ms.com._Guid;

public abstract interface ISortFields
  extends IUnknown
{
  public static final _Guid iid = new _Guid(195845378, (short)17609, (short)4561, (byte)-85, (byte)-20, (byte)0, (byte)-96, (byte)-55, (byte)39, (byte)75, (byte)-111);
  
  public abstract ISortField getItem(int index);
  
  public abstract IReport getParent();
  
  public abstract IUnknown get_NewEnum();
  
  public abstract int getCount();
}
