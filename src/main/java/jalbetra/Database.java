/*
 * Wraps a report's database through native methods. getParent returns the IReport, and getTables
 * gives the IDatabaseTables collection, from which tables and then their field definitions are
 * reached. The log-on, log-off, data source and Verify calls pass straight to native code.
 */
package jalbetra;

import com.ms.com.Variant;

public class Database implements com.ms.com.IUnknown, com.ms.com.NoAutoScripting, IDatabase
{
    //
    // GUIDs
    //

    public static final com.ms.com._Guid iid = new com.ms.com._Guid((int)0xBAC5A32, (short)0x44C9, (short)0x11D1, (byte)0xAB, (byte)0xEC, (byte)0x00, (byte)0xA0, (byte)0xC9, (byte)0x27, (byte)0x4B, (byte)0x91);
    public static final com.ms.com._Guid clsid = new com.ms.com._Guid((int)0xB4741EE0, (short)0x45A6, (short)0x11D1, (byte)0xAB, (byte)0xEC, (byte)0x00, (byte)0xA0, (byte)0xC9, (byte)0x27, (byte)0x4B, (byte)0x91);

    public native void LogOffServer(String pDriverName, String pServerName, Variant pDatabaseName, Variant pUserID, Variant pPassword);

    public native IReport getParent();

    /**
     * Driver and server names are plain Strings, while database name, user ID and password are
     * Variants.
     */
    public native void LogOnServer(String pDriverName, String pServerName, Variant pDatabaseName, Variant pUserID, Variant pPassword);

    public native void SetDataSource(Variant pConnect, Variant pDatabaseType, Variant pID);

    public native void Verify();

    public native IDatabaseTables getTables();
}
