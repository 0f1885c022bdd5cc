/*
 * Java class, with CLSID clsid, whose methods are all native, with no Java body; together they
 * create, open, compact and repair databases, manage workspaces and connections, and run
 * engine-wide transactions.
 */
package dao350;

import com.ms.com.IUnknown;
import com.ms.com.NoAutoScripting;
import com.ms.com.Variant;
import com.ms.com._Guid;

public class DBEngine implements IUnknown,NoAutoScripting, _DBEngine
{
	/**
	 * The locale is a String here, whereas CompactDatabase takes its locale as a Variant.
	 */
	public native Database CreateDatabase(String name,String locale,Variant option);

	public native short getLoginTimeout();
	public native void setLoginTimeout(short newValue);

	public native void setDefaultUser(String newValue);

	public native String getVersion();

	public native void RegisterDatabase(String dataSourceName,String driver,boolean silent,String Attributes);

	public native void SetDataAccessOption(short _Index,Variant opt);

	public native Connection OpenConnection(String Name,Variant Options,Variant ReadOnly,Variant Connect);
	public native Errors getErrors();

	public native void FreeLocks();

	/**
	 * getDefaultType and setDefaultType are the read and write halves of one int property, split
	 * apart by other members.
	 */
	public native int getDefaultType();

	public native void CompactDatabase(String srcName,String dstName,Variant locale,Variant options,
														Variant passWord);

	public native Database OpenDatabase(String name,Variant options,Variant ReadOnly,Variant Connect);
	public native void setDefaultType(int newValue);

	public native void Rollback();

	public native void Idle(Variant action);

	public native String getSystemDB();

	public native void setSystemDB(String newValue);

	public native void setDefaultPassword(String newValue);

	/**
	 * BeginTrans, CommitTrans and Rollback pass no transaction handle, so pairing them happens
	 * inside the engine object, not in caller code.
	 */
	public native void BeginTrans();

	/**
	 * Option is a plain int, so CommitTransOptionsEnum.dbForceOSFlush can be passed directly.
	 */
	public native void CommitTrans(int Option);

	public native int ISAMStats(int StatNum,Variant Reset);

	public native void RepairDatabase(String name);

	public native Properties getProperties();

	public native Workspaces getWorkspaces();

	/**
	 * Three-string form; CreateWorkspace below adds a Variant UseType.
	 */
	public native Workspace _30_CreateWorkspace(String name,String username,String password);
	public native Workspace CreateWorkspace(String name,String UserName,String passWord,Variant UseType);

	public native void SetOption(int option,Variant value);

	public native String getIniPath();
	public native void setIniPath(String newValue);

	public native void SetDefaultWorkspace(String name,String passWord);
    //
    // IID for this interface
    //
    public static final _Guid iid = new _Guid(33, (short) 0, (short) 16, (byte) -128, (byte) 0, (byte) 0, (byte) -86,
            (byte) 0, (byte) 109, (byte) 46, (byte) -92);

    //
    // CLSID for this class
    //
    public static final _Guid clsid = new _Guid(16, (short) 0, (short) 16, (byte) -128, (byte) 0, (byte) 0, (byte) -86,
            (byte) 0, (byte) 109, (byte) 46, (byte) -92);
}
