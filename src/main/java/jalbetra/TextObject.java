/*
 * Binds one text object placed in a report section: every method is native, covering position,
 * size, border line styles, colours, font, alignment, suppression and growth flags, and the text
 * itself. getParent returns the containing ISection, and the class also implements IReportObject,
 * so it can be handled through that shared interface like other objects in a section.
 */
package jalbetra;

import com.ms.com.IUnknown;
import com.ms.com.NoAutoScripting;
import com.ms.com._Guid;

import almetro.Font;

public class TextObject implements IUnknown, NoAutoScripting, ITextObject, IReportObject {

    public static final _Guid iid = new _Guid(195844578, (short)17609, (short)4561, (byte)171, (byte)236, (byte)0, (byte)160, (byte)201, (byte)39, (byte)75, (byte)145);

    public static final _Guid clsid = new _Guid(-1267458416, (short)17830, (short)4561, (byte)171, (byte)236, (byte)0, (byte)160, (byte)201, (byte)39, (byte)75, (byte)145);

    /**
     * If expand/contracts with data
     */
    public native boolean getCanGrow();

    public native void setCanGrow(boolean apiPropVal);

    public native boolean getSuppress();

    /**
     * Each of the four sides has its own line style int with its own getter and setter.
     */
    public native int getLeftLineStyle();

    public native void setLeftLineStyle(int apiPropVal);

    public native int getRightLineStyle();

    public native void setRightLineStyle(int apiPropVal);

    public native void setSuppress(boolean apiPropVal);

    /**
     * Returns the suppress duplicate state
     */
    public native boolean getSuppressIfDuplicated();

    public native int getBackColor();

    public native void setBackColor(int apiPropVal);

    public native int getBorderColor();

    public native void setBorderColor(int apiPropVal);

    public native boolean getCloseAtPageBreak();

    public native void setCloseAtPageBreak(boolean apiPropVal);

    public native int getTextColor();

    public native void setTextColor(int apiPropVal);

    public native void setSuppressIfDuplicated(boolean apiPropVal);

    public native String getName();

    public native void setName(String apiPropVal);

    public native boolean getEnableTightHorizontal();

    public native void setEnableTightHorizontal(boolean apiPropVal);

    public native int getWidth();

    public native void setWidth(int apiPropVal);

    public native int getTopLineStyle();

    public native void setTopLineStyle(int apiPropVal);

    /**
     * Text is written through SetText with a capital S and read through getText; there is no
     * setText, so property-style code must call SetText.
     */
    public native void SetText(String Text);

    public native ISection getParent();

    /**
     * Returns position relative to top side of section
     */
    public native int getTop();

    public native void setTop(int apiPropVal);

    /**
     * The maximum line count is a short in both the getter and the setter.
     */
    public native short getMaxNumberOfLines();

    public native void setMaxNumberOfLines(short apiPropVal);

    /**
     * Font uses the almetro.Font type rather than a java.awt font, and the same type goes back in
     * through setFont.
     */
    public native Font getFont();

    public native void setFont(Font apiPropVal);

    /**
     * Returns position relative to left side of section
     */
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

    /**
     * Kind can only be read; there is no matching setter.
     */
    public native int getKind();

    public native int getHorAlignment();

    public native void setHorAlignment(int apiPropVal);

    public native String getText();
}
