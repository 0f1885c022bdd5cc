/*
 * Exposes one group name field through read-only native getters. getGroupNumber returns a short,
 * the three value getters return Variants, and getParent returns the IReport.
 */
package jalbetra;

import com.ms.com.Variant;

public class GroupNameFieldDefinition implements com.ms.com.IUnknown, com.ms.com.NoAutoScripting, IGroupNameFieldDefinition, IFieldDefinition
{
    //
    // GUIDs
    //

    public static final com.ms.com._Guid iid = new com.ms.com._Guid((int)0xBAC5BD2, (short)0x44C9, (short)0x11D1, (byte)0xAB, (byte)0xEC, (byte)0x00, (byte)0xA0, (byte)0xC9, (byte)0x27, (byte)0x4B, (byte)0x91);
    public static final com.ms.com._Guid clsid = new com.ms.com._Guid((int)0xBAC5BD0, (short)0x44C9, (short)0x11D1, (byte)0xAB, (byte)0xEC, (byte)0x00, (byte)0xA0, (byte)0xC9, (byte)0x27, (byte)0x4B, (byte)0x91);

    public native Variant getValue();

    public native IReport getParent();

    /**
     * The group number is a short, so the Java type caps it at 32767.
     */
    public native short getGroupNumber();

    public native String getGroupNameFieldName();

    public native short getNumberOfBytes();

    public native int getValueType();

    public native String getName();

    public native Variant getPreviousValue();

    public native int getKind();

    public native Variant getNextValue();
}
