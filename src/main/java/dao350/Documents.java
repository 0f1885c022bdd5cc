/*
 * COM collection of Document objects: Refresh, an IUnknown enumerator, lookup by Variant index and
 * a count held in a short.
 */
package dao350;

import com.ms.com.IUnknown;
import com.ms.com.Variant;
import com.ms.com._Guid;

public abstract interface Documents extends  _Collection
{
	//
	// Methods
	//
	public abstract void Refresh();

	public abstract IUnknown _NewEnum();

	//
	// Property accessors
	//
	public abstract Document getItem(Variant index);

	/**
	 * A short count tops out at 32767.
	 */
	public abstract short getCount();
    //
    // IID for this interface
    //
    public static final _Guid iid = new _Guid(155, (short) 0, (short) 16, (byte) -128, (byte) 0, (byte) 0, (byte) -86,
            (byte) 0, (byte) 109, (byte) 46, (byte) -92);
}
