/*
 * Declares a COM font object as seen from Java: paired getters and setters for charset, bold,
 * italic, underline, strikethrough, name, size and weight, on top of the IUnknown base.
 */
package almetro;

import com.ms.com.IUnknown;
import com.ms.com._Guid;

public interface Font extends IUnknown
{
    public short getCharset();

    public void setCharset(short param0);

    public boolean getBold();

    public void setBold(boolean param0);

    public boolean getStrikethrough();

    public void setStrikethrough(boolean param0);

    public boolean getUnderline();

    public void setUnderline(boolean param0);

    public String getName();

    public void setName(java.lang.String param0);

    public long getSize();

    public void setSize(long param0);

    public boolean getItalic();

    public void setItalic(boolean param0);

    public short getWeight();

    public void setWeight(short param0);

    /**
     * Interface identifier for this COM interface, kept as a constant so callers can name it when
     * asking an object for the interface.
     */
    public static final _Guid iid = new _Guid(-1091117053, (short)-22412, (short)4122, (byte)139, (byte)186, (byte)0, (byte)170, (byte)0, (byte)48, (byte)12, (byte)171);
}
