/*
 * Collection of summary fields indexed by int; getItem returns ISummaryFieldDefinition wrappers,
 * getCount gives the size, get_NewEnum the enumerator and getParent the owning IReport, all
 * native.
 */
package jalbetra;

import com.ms.com.IUnknown;
import com.ms.com.NoAutoScripting;
import com.ms.com._Guid;

/**
 * An array of all SummaryFieldDefinitions within a Report.
 */
public class SummaryFieldDefinitions implements IUnknown, NoAutoScripting, ISummaryFieldDefinitions {

    public static final _Guid iid = new _Guid(195845122, (short)17609, (short)4561, (byte)171, (byte)236, (byte)0, (byte)160, (byte)201, (byte)39, (byte)75, (byte)145);

    public static final _Guid clsid = new _Guid(195845120, (short)17609, (short)4561, (byte)171, (byte)236, (byte)0, (byte)160, (byte)201, (byte)39, (byte)75, (byte)145);

    public native ISummaryFieldDefinition getItem(int item);

    public native IReport getParent();

    public native IUnknown get_NewEnum();

    public native int getCount();
}
