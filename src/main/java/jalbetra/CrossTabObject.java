/*
 * Wraps a cross-tab object held in a report section as a Java class whose behaviour all lives in
 * native code. Each method is a native getter or setter with no Java body, and the class
 * implements com.ms.com.IUnknown so that a COM object backs it. The class keeps no Java state
 * beyond its two GUID constants, so a getter returns whatever the native object reports at that
 * moment. getParent leads back to the owning ISection.
 */
package jalbetra;

public class CrossTabObject implements com.ms.com.IUnknown, com.ms.com.NoAutoScripting, ICrossTabObject
{
    //
    // GUIDs
    //

    public static final com.ms.com._Guid iid = new com.ms.com._Guid((int)0xBAC5AC2, (short)0x44C9, (short)0x11D1, (byte)0xAB, (byte)0xEC, (byte)0x00, (byte)0xA0, (byte)0xC9, (byte)0x27, (byte)0x4B, (byte)0x91);
    /**
     * clsid is the COM class identifier and iid the interface identifier. They name the native
     * class and interface this wrapper binds to, so their values must stay as they are.
     */
    public static final com.ms.com._Guid clsid = new com.ms.com._Guid((int)0xB4741F70, (short)0x45A6, (short)0x11D1, (byte)0xAB, (byte)0xEC, (byte)0x00, (byte)0xA0, (byte)0xC9, (byte)0x27, (byte)0x4B, (byte)0x91);

    public native ISection getParent();

    public native boolean getSuppress();

    public native int getLeftLineStyle();

    public native void setLeftLineStyle(int pLineStyle);

    public native int getRightLineStyle();

    public native int getTop();

    public native void setTop(int pTop);

    public native void setRightLineStyle(int pLineStyle);

    public native void setSuppress(boolean pSuppress);

    public native int getBackColor();

    public native void setBackColor(int pBackColor);

    public native int getBorderColor();

    public native void setBorderColor(int pBorderColor);

    public native boolean getCloseAtPageBreak();

    public native void setCloseAtPageBreak(boolean pCloseAtPageBreak);

    public native int getLeft();

    public native void setLeft(int pLeft);

    public native int getBottomLineStyle();

    public native void setBottomLineStyle(int pLineStyle);

    public native String getName();

    public native void setName(String pName);

    /**
     * Height and width have getters only, while top and left also have setters, so Java code can
     * move the cross-tab but cannot resize it.
     */
    public native int getHeight();

    public native boolean getKeepTogether();

    public native boolean getHasDropShadow();

    public native void setHasDropShadow(boolean pHasDropShadow);

    public native void setKeepTogether(boolean pKeepTogether);

    public native int getKind();

    public native int getWidth();

    public native int getTopLineStyle();

    public native void setTopLineStyle(int pLineStyle);
}
