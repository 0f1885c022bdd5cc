/*
 * COM collection of Group objects with Refresh, enumeration via _NewEnum, Variant lookup and a
 * short count, plus Append and Delete by name.
 */
package dao350;

import com.ms.com.IUnknown;
import com.ms.com.Variant;
import com.ms.com._Guid;

public abstract interface Groups extends  _DynaCollection
{
	//
	// Methods
	//
	public abstract void Refresh();

	public abstract IUnknown _NewEnum();

	//
	// Property accessors
	//
	public abstract Group getItem(Variant index);

	public abstract short getCount();

	/**
	 * Append accepts any Object; nothing in the signature limits it to Group.
	 */
	public abstract void Append(Object obj);

	public abstract void Delete(String Name);
    //
    // IID for this interface
    //
    public static final _Guid iid = new _Guid(99, (short) 0, (short) 16, (byte) -128, (byte) 0, (byte) 0, (byte) -86,
            (byte) 0, (byte) 109, (byte) 46, (byte) -92);
}
