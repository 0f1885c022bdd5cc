package jalbetra;

import com.ms.com.IUnknown;
import com.ms.com.NoAutoScripting;
import com.ms.com.Variant;
import com.ms.com._Guid;

/**
 * Special Var Fields in the Crystal Reports designer.
 */
public class SpecialVarFieldDefinition implements IUnknown, NoAutoScripting, ISpecialVarFieldDefinition, IFieldDefinition {

    public static final _Guid iid = new _Guid(195845090, (short)17609, (short)4561, (byte)171, (byte)236, (byte)0, (byte)160, (byte)201, (byte)39, (byte)75, (byte)145);

    public static final _Guid clsid = new _Guid(195845088, (short)17609, (short)4561, (byte)171, (byte)236, (byte)0, (byte)160, (byte)201, (byte)39, (byte)75, (byte)145);

    /**
     * Current, previous and next values are Variants whose type is given by getValueType.
     */
    public native Variant getValue();

    public native IReport getParent();

    /**
     * Integer code telling which special variable this field holds.
     */
    public native int getSpecialVarType();

    /**
     * Storage size of the value in bytes, held in a short.
     */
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
}
