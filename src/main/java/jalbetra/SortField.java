/*
 * Binds a single sort key: native get and set pairs hold the sort direction as an int and the
 * sorted field as an untyped Object, and getParent returns the owning IReport.
 */
package jalbetra;

import com.ms.com.IUnknown;
import com.ms.com.NoAutoScripting;
import com.ms.com._Guid;

/**
 * A field that records are sorted on.
 */
public class SortField implements IUnknown, NoAutoScripting, ISortField {

    public static final _Guid iid = new _Guid(195845394, (short)17609, (short)4561, (byte)171, (byte)236, (byte)0, (byte)160, (byte)201, (byte)39, (byte)75, (byte)145);

    public static final _Guid clsid = new _Guid(-1267458048, (short)17830, (short)4561, (byte)171, (byte)236, (byte)0, (byte)160, (byte)201, (byte)39, (byte)75, (byte)145);

    public native int getSortDirection();

    public native void setSortDirection(int apiPropVal);

    public native IReport getParent();

    /**
     * The field comes back as a plain Object, so callers cast it to the field interface they
     * expect.
     */
    public native Object getField();

    /**
     * Sets field to use to sort records.
     */
    public native void setField(Object apiPropVal);
}
