/*
 * Binds one report section: each method is native and forwards a property read or write to the
 * underlying component, handing out the objects it holds through getReportObjects and its
 * containing IArea through getParent. Most layout flags come as get and set pairs, but a few
 * values are read-only.
 */
package jalbetra;

import com.ms.com.IUnknown;
import com.ms.com.NoAutoScripting;
import com.ms.com._Guid;

public class Section implements IUnknown, NoAutoScripting, ISection {

    public static final _Guid iid = new _Guid(195844514, (short)17609, (short)4561, (byte)171, (byte)236, (byte)0, (byte)160, (byte)201, (byte)39, (byte)75, (byte)145);

    public static final _Guid clsid = new _Guid(-1267458480, (short)17830, (short)4561, (byte)171, (byte)236, (byte)0, (byte)160, (byte)201, (byte)39, (byte)75, (byte)145);

    /**
     * The section number is a short, unlike the int sizes and colours elsewhere in this class, and
     * it has no setter.
     */
    public native short getNumber();

    public native IReportObjects getReportObjects();

    public native boolean getUnderlaySection();

    public native void setUnderlaySection(boolean apiPropVal);

    public native IArea getParent();

    public native boolean getSuppress();

    public native void setSuppress(boolean apiPropVal);

    public native boolean getResetPageNumberAfter();

    public native void setResetPageNumberAfter(boolean apiPropVal);

    public native boolean getPrintAtBottomOfPage();

    public native void setPrintAtBottomOfPage(boolean apiPropVal);

    public native int getBackColor();

    public native void setBackColor(int apiPropVal);

    public native boolean getNewPageBefore();

    public native void setNewPageBefore(boolean apiPropVal);

    public native String getName();

    public native void setName(String apiPropVal);

    public native int getHeight();

    public native void setHeight(int apiPropVal);

    public native boolean getNewPageAfter();

    public native void setNewPageAfter(boolean apiPropVal);

    public native boolean getKeepTogether();

    public native void setKeepTogether(boolean apiPropVal);

    /**
     * Minimum height and width have getters only, so height is the sole size that Java code can
     * change on a section.
     */
    public native int getMinimumHeight();

    public native int getWidth();

    public native boolean getSuppressIfBlank();

    public native void setSuppressIfBlank(boolean apiPropVal);
}
