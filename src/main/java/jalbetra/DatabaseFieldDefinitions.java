/*
 * Holds a table's database field definitions, read natively through getCount and getItem.
 * get_NewEnum returns a bare IUnknown for enumeration, and getParent returns the IDatabaseTable
 * that owns the collection.
 */
package jalbetra;

public class DatabaseFieldDefinitions implements com.ms.com.IUnknown, com.ms.com.NoAutoScripting, IDatabaseFieldDefinitions
{
    //
    // GUIDs
    //

    public static final com.ms.com._Guid iid = new com.ms.com._Guid((int)0xBAC5A62, (short)0x44C9, (short)0x11D1, (byte)0xAB, (byte)0xEC, (byte)0x00, (byte)0xA0, (byte)0xC9, (byte)0x27, (byte)0x4B, (byte)0x91);
    public static final com.ms.com._Guid clsid = new com.ms.com._Guid((int)0xB4741F10, (short)0x45A6, (short)0x11D1, (byte)0xAB, (byte)0xEC, (byte)0x00, (byte)0xA0, (byte)0xC9, (byte)0x27, (byte)0x4B, (byte)0x91);

    public native IDatabaseFieldDefinition getItem(int index);

    public native IDatabaseTable getParent();

    public native com.ms.com.IUnknown get_NewEnum();

    public native int getCount();
}
