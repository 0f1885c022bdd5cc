/*
 * Collection of a report's summary field definitions, indexed by int, with a count, the owning
 * IReport as parent and a bare IUnknown enumerator.
 */
package jalbetra;

import com.ms.com.IUnknown;
import com.ms.com._Guid;

public abstract interface ISummaryFieldDefinitions
  extends IUnknown
{
  public static final _Guid iid = new _Guid(195845122, (short)17609, (short)4561, (byte)-85, (byte)-20, (byte)0, (byte)-96, (byte)-55, (byte)39, (byte)75, (byte)-111);
  
  public abstract ISummaryFieldDefinition getItem(int index);
  
  public abstract IReport getParent();
  
  public abstract IUnknown get_NewEnum();
  
  public abstract int getCount();
}
