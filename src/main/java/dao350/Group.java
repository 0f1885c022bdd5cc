/*
 * Java class, with CLSID clsid, whose native methods cover its name, users and properties and the
 * creation of users.
 */
package dao350;

import com.ms.com.IUnknown;
import com.ms.com.NoAutoScripting;
import com.ms.com.Variant;
import com.ms.com._Guid;

public class Group implements IUnknown,NoAutoScripting,_Group
{
	/**
	 * The PID is write-only: no getter is declared.
	 */
	public native void setPID(String newValue);

	//
	// Properties
	//
	public native Users getUsers();

	//
	// Methods
	//
	public native User CreateUser(Variant name, Variant pid, Variant password);

	public native Properties getProperties();

	public native String getName();
	public native void setName(String newValue);

    //
    // IID for this interface
    //
    public static final _Guid iid = new _Guid(97, (short) 0, (short) 16, (byte) -128, (byte) 0, (byte) 0, (byte) -86,
            (byte) 0, (byte) 109, (byte) 46, (byte) -92);

    //
    // CLSID for this class
    //
    public static final _Guid clsid = new _Guid(22, (short) 0, (short) 16, (byte) -128, (byte) 0, (byte) 0, (byte) -86,
            (byte) 0, (byte) 109, (byte) 46, (byte) -92);
}
