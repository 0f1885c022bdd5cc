/*
 * COM collection of Field objects that, unlike the _Collection-based ones here, adds Append and
 * Delete by name.
 */
package dao350;

import com.ms.com.IUnknown;
import com.ms.com.Variant;
import com.ms.com._Guid;

public abstract interface Fields extends  _DynaCollection
{
	//
	// Methods
	//
	public abstract void Refresh();

	public abstract IUnknown _NewEnum();

	//
	// Property accessors
	//
	public abstract Field getItem(Variant index);

	public abstract short getCount();

	/**
	 * Append takes a plain Object, so the compiler does not reject a non-Field argument.
	 */
	public abstract void Append(Object obj);

	public abstract void Delete(String name);

    //
    // IID for this interface
    //
    public static final _Guid iid = new _Guid(83, (short) 0, (short) 16, (byte) -128, (byte) 0, (byte) 0, (byte) -86,
            (byte) 0, (byte) 109, (byte) 46, (byte) -92);
}
