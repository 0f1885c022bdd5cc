/*
 * Read-only description of a special variable field: its name, type codes, byte size and kind,
 * plus its previous, current and next values as Variants. No member here sets anything, and
 * getParent returns the owning IReport.
 */
package jalbetra;

import com.ms.com.IUnknown;
import com.ms.com.Variant;
import com.ms.com._Guid;

public abstract interface ISpecialVarFieldDefinition
  extends IUnknown
{
  public static final _Guid iid = new _Guid(195845090, (short)17609, (short)4561, (byte)-85, (byte)-20, (byte)0, (byte)-96, (byte)-55, (byte)39, (byte)75, (byte)-111);
  
  public abstract Variant getValue();
  
  public abstract IReport getParent();
  
  public abstract int getSpecialVarType();
  
  public abstract short getNumberOfBytes();
  
  public abstract int getValueType();
  
  public abstract String getName();
  
  public abstract Variant getPreviousValue();
  
  public abstract int getKind();
  
  public abstract Variant getNextValue();
}
