/*
 * Concrete native wrapper for a report parameter: its name, prompt, value type and byte size, its
 * default and current values, and flags for whether each value is set and whether a current value
 * is still needed. Values are written through SetCurrentValue and SetDefaultValue, each taking the
 * value and its type as Variants, and read back through getCurrentValue and getDefaultValue. The
 * class implements both IParameterFieldDefinition and IFieldDefinition, so it can be passed where
 * either is expected.
 */
package jalbetra;

import com.ms.com.IUnknown;
import com.ms.com.NoAutoScripting;
import com.ms.com.Variant;
import com.ms.com._Guid;

public class ParameterFieldDefinition
  implements IUnknown, NoAutoScripting, IParameterFieldDefinition, IFieldDefinition
{
  public static final _Guid iid = new _Guid(195845042, (short)17609, (short)4561, (byte)-85, (byte)-20, (byte)0, (byte)-96, (byte)-55, (byte)39, (byte)75, (byte)-111);
  public static final _Guid clsid = new _Guid(195845040, (short)17609, (short)4561, (byte)-85, (byte)-20, (byte)0, (byte)-96, (byte)-55, (byte)39, (byte)75, (byte)-111);
  
  public native Variant getValue();
  
  public native boolean getIsDefaultValueSet();
  
  public native Variant getDefaultValue();
  
  /**
   * The value and its type travel as two Variants; getIsCurrentValueSet reports whether a current
   * value has been set.
   */
  public native void SetCurrentValue(Variant value, Variant valueType);
  
  public native IReport getParent();
  
  public native boolean getNeedsCurrentValue();
  
  public native void SetDefaultValue(Variant value, Variant valueType);
  
  public native short getNumberOfBytes();
  
  public native int getValueType();
  
  public native String getName();
  
  public native String getParameterFieldName();
  
  /**
   * Prompt is the only text property of the parameter with a setter; Name, ParameterFieldName and
   * ReportName are read-only.
   */
  public native String getPrompt();
  
  public native void setPrompt(String prompt);
  
  public native Variant getPreviousValue();
  
  public native int getKind();
  
  public native Variant getNextValue();
  
  public native boolean getIsCurrentValueSet();
  
  public native Variant getCurrentValue();
  
  public native String getReportName();
}
