/*
 * Indexed by int, getItem returns ISortField entries whose direction and field can be changed one
 * at a time; getCount, get_NewEnum and getParent are native like the rest, so the list itself
 * lives outside Java.
 */
package jalbetra;

import com.ms.com.IUnknown;
import com.ms.com.NoAutoScripting;
import com.ms.com._Guid;

/**
 * The sort fields that the records of a report are sorted on.
 */
public class SortFields implements IUnknown, NoAutoScripting, ISortFields {

    public static final _Guid iid = new _Guid(195845378, (short)17609, (short)4561, (byte)171, (byte)236, (byte)0, (byte)160, (byte)201, (byte)39, (byte)75, (byte)145);

    public static final _Guid clsid = new _Guid(-1267458064, (short)17830, (short)4561, (byte)171, (byte)236, (byte)0, (byte)160, (byte)201, (byte)39, (byte)75, (byte)145);

    public native ISortField getItem(int item);

    public native IReport getParent();

    public native IUnknown get_NewEnum();

    public native int getCount();
}
