/*
 * Exposes one database field of a table through native getters only, with no setters, so Java code
 * can read it but not change it. getParent returns the IReport rather than the owning table or
 * field collection, so walking upward skips those levels.
 */
package jalbetra;

import com.ms.com.Variant;

public class DatabaseFieldDefinition implements com.ms.com.IUnknown, com.ms.com.NoAutoScripting, IDatabaseFieldDefinition, IFieldDefinition
{
    //
    // GUIDs
    //

    public static final com.ms.com._Guid iid = new com.ms.com._Guid((int)0xBAC5A12, (short)0x44C9, (short)0x11D1, (byte)0xAB, (byte)0xEC, (byte)0x00, (byte)0xA0, (byte)0xC9, (byte)0x27, (byte)0x4B, (byte)0x91);
    public static final com.ms.com._Guid clsid = new com.ms.com._Guid((int)0xB4741EC0, (short)0x45A6, (short)0x11D1, (byte)0xAB, (byte)0xEC, (byte)0x00, (byte)0xA0, (byte)0xC9, (byte)0x27, (byte)0x4B, (byte)0x91);

    public native Variant getValue();

    public native IReport getParent();

    public native short getNumberOfBytes();

    public native int getValueType();

    public native String getName();

    public native String getDatabaseFieldName();

    public native Variant getPreviousValue();

    public native int getKind();

    public native Variant getNextValue();
}
