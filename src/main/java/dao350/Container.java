/*
 * COM interface for a container: its name, owner, inheritance flag, permissions and the Documents
 * collection it holds.
 */
package dao350;

import com.ms.com._Guid;

public abstract interface Container extends  _DAO
{
	//
	// Property accessors
	//
	public abstract void setUserName(String newValue);

	public abstract String getOwner();
	public abstract void setOwner(String newValue);

	public abstract boolean getInherit();
	public abstract void setInherit(boolean newValue);

	public abstract Properties getProperties();

	public abstract String getName();

	public abstract Documents getDocuments();

	/**
	 * Read-only, unlike getPermissions, which has a setter below.
	 */
	public abstract int getAllPermissions();

	public abstract int getPermissions();
	public abstract void setPermissions(int newValue);

	public abstract String getUserName();

    //
    // IID for this interface
    //
    public static final _Guid iid = new _Guid(145, (short) 0, (short) 16, (byte) -128, (byte) 0, (byte) 0, (byte) -86,
            (byte) 0, (byte) 109, (byte) 46, (byte) -92);
}
