/*
 * COM interface for one engine error, exposing its number, description, source, and help file with
 * context, all read-only.
 */
package dao350;

import com.ms.com.IUnknown;
import com.ms.com._Guid;

public abstract interface Error extends  IUnknown
{
	//
	// Property accessors
	//
	public abstract int getNumber();

	public abstract String getDescription();

	public abstract String getHelpFile();

	public abstract int getHelpContext();

	public abstract String getSource();

    //
    // IID for this interface
    //
    public static final _Guid iid = new _Guid(35, (short) 0, (short) 16, (byte) -128, (byte) 0, (byte) 0, (byte) -86,
            (byte) 0, (byte) 109, (byte) 46, (byte) -92);
}
