/*
 * Collection of sections keyed by a Variant, so callers wrap the index before lookup; getParent is
 * typed only as Object, and every method, including getCount and get_NewEnum, is native.
 */
package jalbetra;

import com.ms.com.IUnknown;
import com.ms.com.NoAutoScripting;
import com.ms.com.Variant;
import com.ms.com._Guid;

public class Sections implements IUnknown, NoAutoScripting, ISections {

    public static final _Guid iid = new _Guid(195844482, (short)17609, (short)4561, (byte)171, (byte)236, (byte)0, (byte)160, (byte)201, (byte)39, (byte)75, (byte)145);

    public static final _Guid clsid = new _Guid(-1267458512, (short)17830, (short)4561, (byte)171, (byte)236, (byte)0, (byte)160, (byte)201, (byte)39, (byte)75, (byte)145);

    public native ISection getItem(Variant sectionN);

    public native Object getParent();

    public native IUnknown get_NewEnum();

    public native int getCount();
}
