/*
 * Declares a COM picture whose handle, type, width and height can only be read, with the palette
 * handle the one property that can also be set.
 */
package almetro;

import com.ms.com.IUnknown;
import com.ms.com._Guid;

public interface Picture extends IUnknown
{
    public int getHandle();

    public short getType();

    public int getHeight();

    public int getHPal();

    public void setHPal(int param0);

    public int getWidth();

    public static final _Guid iid = new _Guid(2079852929, (short)-16590, (short)4122, (byte)139, (byte)187, (byte)0, (byte)170, (byte)0, (byte)48, (byte)12, (byte)171);
}
