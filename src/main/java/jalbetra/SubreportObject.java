package jalbetra;

import com.ms.com.IUnknown;
import com.ms.com.NoAutoScripting;
import com.ms.com._Guid;

/**
 * The SubreportObject allows you to access and work with a subreport
 * that is located in a report object.
 */
public class SubreportObject implements IUnknown, NoAutoScripting, ISubreportObject, IReportObject {

    /**
     * Interface id for the subreport object; it shares its trailing bytes with the other jalbetra
     * ids.
     */
    public static final _Guid iid = new _Guid(195844594, (short)17609, (short)4561, (byte)171, (byte)236, (byte)0, (byte)160, (byte)201, (byte)39, (byte)75, (byte)145);

    public static final _Guid clsid = new _Guid(-1267458400, (short)17830, (short)4561, (byte)171, (byte)236, (byte)0, (byte)160, (byte)201, (byte)39, (byte)75, (byte)145);

    /**
     * Lets the subreport frame expand vertically to fit its contents.
     */
    public native boolean getCanGrow();

    public native void setCanGrow(boolean apiPropVal);

    public native boolean getSuppress();

    /**
     * The four border line styles are independent int codes, set one side at a time.
     */
    public native int getLeftLineStyle();

    public native void setLeftLineStyle(int apiPropVal);

    public native int getRightLineStyle();

    public native void setRightLineStyle(int apiPropVal);

    public native void setSuppress(boolean apiPropVal);

    public native int getBackColor();

    public native void setBackColor(int apiPropVal);

    public native int getBorderColor();

    public native void setBorderColor(int apiPropVal);

    /**
     * When true the subreport frame is closed at a page break rather than left open.
     */
    public native boolean getCloseAtPageBreak();

    public native void setCloseAtPageBreak(boolean apiPropVal);

    public native String getName();

    public native void setName(String apiPropVal);

    /**
     * Name of the subreport held in this object; the object's own name comes from getName.
     */
    public native String getSubreportName();

    /**
     * Sets the name of the subreport contained in an object.
     */
    public native void setSubreportName(String apiPropVal);

    public native boolean getEnableTightHorizontal();

    public native void setEnableTightHorizontal(boolean apiPropVal);

    public native int getWidth();

    public native void setWidth(int apiPropVal);

    public native int getTopLineStyle();

    public native void setTopLineStyle(int apiPropVal);

    public native ISection getParent();

    /**
     * Opens the subreport as a report of its own.
     */
    public native IReport OpenSubreport();

    /**
     * Top and left are offsets from the section's top-left corner.
     */
    public native int getTop();

    public native void setTop(int apiPropVal);

    public native int getLeft();

    public native void setLeft(int apiPropVal);

    public native int getBottomLineStyle();

    public native void setBottomLineStyle(int apiPropVal);

    public native int getHeight();

    public native void setHeight(int apiPropVal);

    public native boolean getKeepTogether();

    public native boolean getHasDropShadow();

    public native void setHasDropShadow(boolean apiPropVal);

    public native void setKeepTogether(boolean apiPropVal);

    public native int getKind();
}
