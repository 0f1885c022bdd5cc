/*
 * Wraps the objects inside one section; lookups take a Variant index and return a plain Object, so
 * callers must cast or test the result, and getParent returns the owning ISection. Every method is
 * native.
 */
package jalbetra;

import com.ms.com.IUnknown;
import com.ms.com.NoAutoScripting;
import com.ms.com.Variant;
import com.ms.com._Guid;

/**
 * The report objects that make up the contents of a section.
 */
public class ReportObjects implements IUnknown, NoAutoScripting, IReportObjects {

    public static final _Guid iid = new _Guid(195844530, (short)17609, (short)4561, (byte)171, (byte)236, (byte)0, (byte)160, (byte)201, (byte)39, (byte)75, (byte)145);

    public static final _Guid clsid = new _Guid(-1267458464, (short)17830, (short)4561, (byte)171, (byte)236, (byte)0, (byte)160, (byte)201, (byte)39, (byte)75, (byte)145);

    public native Object getItem(Variant index);

    public native ISection getParent();

    public native IUnknown get_NewEnum();

    public native int getCount();
}
