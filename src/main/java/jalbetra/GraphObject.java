/*
 * Wraps a graph placed in a report section, with native getters and setters for position, size,
 * borders, colours, suppression and page-break behaviour, and no Java-side state. getParent
 * returns the containing ISection. getDataType and getKind are read-only ints.
 */
package jalbetra;

public class GraphObject implements com.ms.com.IUnknown, com.ms.com.NoAutoScripting, IGraphObject
{
    //
    // GUIDs
    //

    public static final com.ms.com._Guid iid = new com.ms.com._Guid((int)0xBAC5A72, (short)0x44C9, (short)0x11D1, (byte)0xAB, (byte)0xEC, (byte)0x00, (byte)0xA0, (byte)0xC9, (byte)0x27, (byte)0x4B, (byte)0x91);
    public static final com.ms.com._Guid clsid = new com.ms.com._Guid((int)0xB4741F20, (short)0x45A6, (short)0x11D1, (byte)0xAB, (byte)0xEC, (byte)0x00, (byte)0xA0, (byte)0xC9, (byte)0x27, (byte)0x4B, (byte)0x91);

    public native boolean getSuppress();

    public native int getLeftLineStyle();

    public native void setLeftLineStyle(int lineStyle);

    public native int getRightLineStyle();

    public native void setRightLineStyle(int lineStyle);

    public native void setSuppress(boolean pSuppress);

    /**
     * Colours are plain ints passed unchanged to the native object, with no Java-side decoding.
     */
    public native int getBackColor();

    public native void setBackColor(int backColor);

    public native int getBorderColor();

    public native void setBorderColor(int pBorderColor);

    public native boolean getCloseAtPageBreak();

    public native void setCloseAtPageBreak(boolean closeAtPageBreak);

    public native String getName();

    public native void setName(String pName);

    /**
     * Width and height have setters here, so unlike a cross-tab object the graph can be resized
     * from Java as well as moved.
     */
    public native int getWidth();

    public native void setWidth(int width);

    public native int getTopLineStyle();

    public native void setTopLineStyle(int lineStyle);

    public native ISection getParent();

    public native int getTop();

    public native void setTop(int top);

    public native int getLeft();

    public native void setLeft(int left);

    public native int getBottomLineStyle();

    public native void setBottomLineStyle(int lineStyle);

    public native int getHeight();

    public native void setHeight(int height);

    public native boolean getKeepTogether();

    public native boolean getHasDropShadow();

    public native void setHasDropShadow(boolean hasDropShadow);

    public native void setKeepTogether(boolean keepTogether);

    public native int getKind();

    /**
     * getDataType has no setter, so Java code cannot change the graph's data type.
     */
    public native int getDataType();
}
