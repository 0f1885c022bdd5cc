/*
 * COM interface for a document: owner, container name, creation and update times, permissions and
 * properties, with CreateProperty to build a new property.
 */
package dao350;

import com.ms.com.Variant;
import com.ms.com._Guid;

public abstract interface Document extends  _DAO
{
	//
	// Property accessors
	//
	public abstract void setUserName(String newValue);

	public abstract String getOwner();
	public abstract void setOwner(String newValue);

	/**
	 * Returns the container's name as a String, not a Container object.
	 */
	public abstract String getContainer();

	/**
	 * Both timestamps come back as Variants, so the caller reads the date out of the Variant.
	 */
	public abstract Variant getLastUpdated();

	public abstract Variant getDateCreated();

	//
	// Properties
	//
	public abstract Properties getProperties();

	public abstract String getName();

	public abstract int getAllPermissions();

	public abstract int getPermissions();
	public abstract void setPermissions(int newValue);

	public abstract String getUserName();


	//
	// Methods
	//
	public abstract Property CreateProperty(Variant name,Variant type,Variant value,Variant ddl);

    //
    // IID for this interface
    //
    public static final _Guid iid = new _Guid(153, (short) 0, (short) 16, (byte) -128, (byte) 0, (byte) 0, (byte) -86,
            (byte) 0, (byte) 109, (byte) 46, (byte) -92);
}
