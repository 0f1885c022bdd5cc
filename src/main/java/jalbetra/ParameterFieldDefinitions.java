/*
 * Wraps a report's collection of parameter field definitions; each method is native with no Java
 * body, so the count, lookup by int index, the enumerator from get_NewEnum and the parent IReport
 * all come from the underlying component.
 */
package jalbetra;

import com.ms.com.IUnknown;
import com.ms.com.NoAutoScripting;
import com.ms.com._Guid;

public class ParameterFieldDefinitions implements IUnknown, NoAutoScripting, IParameterFieldDefinitions {

    public static final _Guid iid = new _Guid(195845026, (short)17609, (short)4561, (byte)171, (byte)236, (byte)0, (byte)160, (byte)201, (byte)39, (byte)75, (byte)145);

    public static final _Guid clsid = new _Guid(195845024, (short)17609, (short)4561, (byte)171, (byte)236, (byte)0, (byte)160, (byte)201, (byte)39, (byte)75, (byte)145);

    public native IParameterFieldDefinition getItem(int item);

    public native IReport getParent();

    public native IUnknown get_NewEnum();

    public native int getCount();
}
