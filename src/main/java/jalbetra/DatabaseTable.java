/*
 * Wraps one table of a report's database through native methods. getFields leads down to the
 * IDatabaseFieldDefinitions collection. getParent returns the IDatabase directly, not the
 * IDatabaseTables list the table was taken from. Log-on, session and data source details are
 * written through setter-style methods and read back through separate getters.
 */
package jalbetra;

import com.ms.com.Variant;

public class DatabaseTable implements com.ms.com.IUnknown, com.ms.com.NoAutoScripting, IDatabaseTable
{
    //
    // GUIDs
    //

    public static final com.ms.com._Guid iid = new com.ms.com._Guid((int)0xBAC5A52, (short)0x44C9, (short)0x11D1, (byte)0xAB, (byte)0xEC, (byte)0x00, (byte)0xA0, (byte)0xC9, (byte)0x27, (byte)0x4B, (byte)0x91);
    public static final com.ms.com._Guid clsid = new com.ms.com._Guid((int)0xB4741F00, (short)0x45A6, (short)0x11D1, (byte)0xAB, (byte)0xEC, (byte)0x00, (byte)0xA0, (byte)0xC9, (byte)0x27, (byte)0x4B, (byte)0x91);

    public native String getLogOnDatabaseName();

    public native void SetPrivateData(int tag, Variant privateData);

    public native void setLocation(String pLocation);

    public native IDatabase getParent();

    public native void SetLogOnInfo(String pServerName, Variant pDatabaseName, Variant pUserID, Variant pPassword);

    public native String getLogOnServerName();

    public native void SetDataSource(Variant pConnect, Variant pQE);

    public native String getDecriptiveName();

    public native String getSessionUserID();

    public native IDatabaseFieldDefinitions getFields();

    /**
     * SetSessionInfo takes a password, but no getter returns one. Only getSessionUserID reads the
     * session side back.
     */
    public native void SetSessionInfo(String pUserID, String pPassword);

    public native String getName();

    public native void setName(String pName);

    public native String getDllName();

    public native String getLogOnUserID();

    public native boolean TestConnectivity();

    public native String getLocation();
}
