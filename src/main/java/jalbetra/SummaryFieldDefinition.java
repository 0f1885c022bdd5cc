/*
 * Read-only binding for one summary field: every method is a native getter, with no setters at
 * all, so its value, byte size, type codes and summary type can only be inspected. Values come
 * back as Variant through three calls, for the previous, current and next value.
 */
package jalbetra;

import com.ms.com.IUnknown;
import com.ms.com.NoAutoScripting;
import com.ms.com.Variant;
import com.ms.com._Guid;

/**
 * A summary field of a report.
 */
public class SummaryFieldDefinition implements IUnknown, NoAutoScripting, ISummaryFieldDefinition, IFieldDefinition {

    public static final _Guid iid = new _Guid(195845106, (short)17609, (short)4561, (byte)171, (byte)236, (byte)0, (byte)160, (byte)201, (byte)39, (byte)75, (byte)145);

    public static final _Guid clsid = new _Guid(195845104, (short)17609, (short)4561, (byte)171, (byte)236, (byte)0, (byte)160, (byte)201, (byte)39, (byte)75, (byte)145);

    public native Variant getValue();

    public native IReport getParent();

    public native short getNumberOfBytes();

    /**
     * The type of the field's value.
     */
    public native int getValueType();

    /**
     * Some fields may have names, get them here.
     */
    public native String getName();

    public native Variant getPreviousValue();

    public native int getKind();

    public native Variant getNextValue();

    public native int getSummaryType();
}
