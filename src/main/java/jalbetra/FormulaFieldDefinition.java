/*
 * Exposes one formula field through native methods. Unlike the database and group-name field
 * definitions, it has a setter, setText, so its formula text can be changed from Java. The value
 * getters return Variants, and getParent returns the IReport.
 */
package jalbetra;

import com.ms.com.Variant;

public class FormulaFieldDefinition implements com.ms.com.IUnknown, com.ms.com.NoAutoScripting, IFormulaFieldDefinition, IFieldDefinition
{
    //
    // GUIDs
    //

    public static final com.ms.com._Guid iid = new com.ms.com._Guid((int)0xBAC5B92, (short)0x44C9, (short)0x11D1, (byte)0xAB, (byte)0xEC, (byte)0x00, (byte)0xA0, (byte)0xC9, (byte)0x27, (byte)0x4B, (byte)0x91);
    public static final com.ms.com._Guid clsid = new com.ms.com._Guid((int)0xBAC5B90, (short)0x44C9, (short)0x11D1, (byte)0xAB, (byte)0xEC, (byte)0x00, (byte)0xA0, (byte)0xC9, (byte)0x27, (byte)0x4B, (byte)0x91);

    public native Variant getValue();

    public native IReport getParent();

    public native String getFormulaFieldName();

    public native short getNumberOfBytes();

    public native int getValueType();

    public native String getName();

    public native Variant getPreviousValue();

    public native int getKind();

    public native Variant getNextValue();

    /**
     * getText and setText are the only read-write pair in this class.
     */
    public native String getText();

    public native void setText(String pText);
}
