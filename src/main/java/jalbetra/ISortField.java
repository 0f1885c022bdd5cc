/*
 * One record sort entry: an int sort direction plus the field sorted on, held as an untyped Object
 * that setField replaces; getParent leads to the owning IReport.
 */
package jalbetra;

import com.ms.com.IUnknown;
import com.ms.com._Guid;

public abstract interface ISortField
  extends IUnknown
{
  public static final _Guid iid = new _Guid(195845394, (short)17609, (short)4561, (byte)-85, (byte)-20, (byte)0, (byte)-96, (byte)-55, (byte)39, (byte)75, (byte)-111);
  
  public abstract int getSortDirection();
  
  public abstract void setSortDirection(int direction);
  
  public abstract IReport getParent();
  
  public abstract Object getField();
  
  public abstract void setField(Object field);
}
