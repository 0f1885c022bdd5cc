/*
 * Holds the database's tables. getCount and getItem read entries natively, get_NewEnum returns an
 * IUnknown for enumeration, and getParent returns the owning IDatabase.
 */
package jalbetra;

public class DatabaseTables implements com.ms.com.IUnknown, com.ms.com.NoAutoScripting, IDatabaseTables
{
    //
    // GUIDs
    //

    public static final com.ms.com._Guid iid = new com.ms.com._Guid((int)0xBAC5A42, (short)0x44C9, (short)0x11D1, (byte)0xAB, (byte)0xEC, (byte)0x00, (byte)0xA0, (byte)0xC9, (byte)0x27, (byte)0x4B, (byte)0x91);
    public static final com.ms.com._Guid clsid = new com.ms.com._Guid((int)0xB4741EF0, (short)0x45A6, (short)0x11D1, (byte)0xAB, (byte)0xEC, (byte)0x00, (byte)0xA0, (byte)0xC9, (byte)0x27, (byte)0x4B, (byte)0x91);

    /**
     * No Java code checks index before the native call.
     */
    public native IDatabaseTable getItem(int index);

    public native IDatabase getParent();

    public native com.ms.com.IUnknown get_NewEnum();

    public native int getCount();
}
