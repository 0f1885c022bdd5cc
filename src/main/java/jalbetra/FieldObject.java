/*
 * Wraps a field placed in a report section. Native getters and setters cover position, size,
 * borders, colours and font, plus a large set of number, currency, date, time and boolean display
 * settings. It implements both IFieldObject and IReportObject, so the same instance can be passed
 * to code expecting either type. Each call goes straight to native code, and the class keeps no
 * state beyond its two GUID constants. getParent returns the containing ISection.
 */
package jalbetra;

import com.ms.com.Variant;

public class FieldObject implements com.ms.com.IUnknown, com.ms.com.NoAutoScripting, IFieldObject, IReportObject
{
    //
    // GUIDs
    //

    public static final com.ms.com._Guid iid = new com.ms.com._Guid((int)0xBAC59C2, (short)0x44C9, (short)0x11D1, (byte)0xAB, (byte)0xEC, (byte)0x00, (byte)0xA0, (byte)0xC9, (byte)0x27, (byte)0x4B, (byte)0x91);
    public static final com.ms.com._Guid clsid = new com.ms.com._Guid((int)0xB4741E70, (short)0x45A6, (short)0x11D1, (byte)0xAB, (byte)0xEC, (byte)0x00, (byte)0xA0, (byte)0xC9, (byte)0x27, (byte)0x4B, (byte)0x91);

    /**
     * Unlike the other setters, this one names its parameter rhs. It pairs with
     * getDateWindowsDefaultType at the end of the class.
     */
    public native void setDateWindowsDefaultType(int rhs);

    public native int getMonthType();

    public native void setMonthType(int pCrMonthType);

    public native boolean getUseLeadingZero();

    public native void setUseLeadingZero(boolean pUseLeadingZero);

    public native int getLeftLineStyle();

    public native void setLeftLineStyle(int lineStyle);

    public native int getRightLineStyle();

    public native void setRightLineStyle(int lineStyle);

    public native boolean getUseOneSymbolPerPage();

    public native void setUseOneSymbolPerPage(boolean pUseOneSymbolPerPage);

    public native boolean getSuppressIfDuplicated();

    public native int getBackColor();

    public native void setBackColor(int backColor);

    public native int getBorderColor();

    public native void setBorderColor(int pBorderColor);

    public native boolean getCloseAtPageBreak();

    public native void setCloseAtPageBreak(boolean closeAtPageBreak);

    public native int getTextColor();

    public native void setTextColor(int pTextColor);

    public native void setSuppressIfDuplicated(boolean pSuppressIfDuplicated);

    /**
     * getField returns a plain Object rather than a typed field definition, so callers must cast
     * it to the interface they expect before using it.
     */
    public native Object getField();

    public native String getCurrencySymbol();

    public native void setCurrencySymbol(String pCurrencySymbol);

    public native String getPmString();

    public native void setPmString(String pPM);

    /**
     * Decimal places are a short. The Java type alone allows negative values, and no Java code
     * limits the value.
     */
    public native short getDecimalPlaces();

    public native void setDecimalPlaces(short pDecimalPlaces);

    /**
     * getValue, getPreviousValue and getNextValue all return Variants, and none of them has a
     * setter, so these values can be read from Java but not written.
     */
    public native Variant getValue();

    public native String getLeadingDaySeparator();

    public native void setLeadingDaySeparator(String pLeadingDaySeparator);

    public native String getDateFirstSeparator();

    public native void setDateFirstSeparator(String pDateFirstSeparator);

    public native int getBooleanOutputType();

    public native void setBooleanOutputType(int pBooleanType);

    public native int getLeadingDayType();

    public native void setLeadingDayType(int pLeadingDayType);

    public native int getMinuteType();

    public native void setMinuteType(int pMinuteType);

    public native String getMinuteSecondSeparator();

    public native void setMinuteSecondSeparator(String pMinuteSecondSeparator);

    public native String getHourMinuteSeparator();

    public native void setHourMinuteSeparator(String pHourMinuteSeparator);

    public native short getMaxNumberOfLines();

    /**
     * The font is passed as an almetro font wrapper, not as a Java font.
     */
    public native almetro.Font getFont();

    /**
     * setFont takes the same almetro.Font type that getFont returns, so a font read from one field
     * object can be handed to another's setter.
     */
    public native void setFont(almetro.Font pFont);

    public native void setMaxNumberOfLines(short pMaxNumberOfLines);

    public native int getBottomLineStyle();

    public native void setBottomLineStyle(int lineStyle);

    public native int getDateOrder();

    public native void setDateOrder(int pDateOrder);

    /**
     * Unlike on CrossTabObject, height and width have setters here, so a field can be resized as
     * well as moved.
     */
    public native int getHeight();

    public native void setHeight(int height);

    public native boolean getHasDropShadow();

    public native void setHasDropShadow(boolean hasDropShadow);

    /**
     * Horizontal alignment is an int code, and the setter accepts any int with no Java-side check.
     */
    public native int getHorAlignment();

    public native int getKind();

    public native void setHorAlignment(int pHorAlignment);

    /**
     * Time base is another plain int, and no Java type ties it to the CRTimeBase constants.
     */
    public native int getTimeBase();

    public native void setTimeBase(int pTimeBase);

    public native String getDecimalSymbol();

    public native boolean getCanGrow();

    public native void setCanGrow(boolean pCanGrow);

    public native void setDecimalSymbol(String pDecimalSymbol);

    public native boolean getSuppress();

    public native void setSuppress(boolean pSuppress);

    public native int getNegativeType();

    public native void setNegativeType(int pCrNegativeType);

    public native int getCurrencySymbolType();

    public native void setCurrencySymbolType(int pCurrencySymbolType);

    public native int getCurrencyPositionType();

    public native void setCurrencyPositionType(int pCurrencyPositionType);

    public native int getAmPmType();

    public native void setAmPmType(int pAmPmType);

    /**
     * SuppressIfZero, SuppressIfDuplicated and Suppress are three separate boolean properties,
     * each with its own getter and setter.
     */
    public native boolean getSuppressIfZero();

    public native void setSuppressIfZero(boolean pSuppressIfZero);

    public native String getName();

    public native void setName(String pName);

    public native int getRoundingType();

    public native void setRoundingType(int pRoundingType);

    /**
     * Year, day, month, hour, minute and second types are each a plain int. This class defines no
     * link to the enum interfaces such as CRYearType, so matching a value to those constants is
     * left to the caller.
     */
    public native int getYearType();

    public native void setYearType(int pYearType);

    public native int getDayType();

    public native void setDayType(int pDayType);

    public native boolean getEnableTightHorizontal();

    public native void setEnableTightHorizontal(boolean pEnableTightHorizontal);

    public native int getWidth();

    public native void setWidth(int width);

    public native int getHourType();

    public native void setHourType(int pHourType);

    public native int getSecondType();

    public native void setSecondType(int pSecondType);

    public native int getTopLineStyle();

    public native void setTopLineStyle(int lineStyle);

    public native boolean getThousandsSeparators();

    public native ISection getParent();

    public native void setThousandsSeparators(boolean pThousandsSeparators);

    public native int getTop();

    public native void setTop(int top);

    public native boolean getUseSystemDefaults();

    public native void setUseSystemDefaults(boolean pUseSystemDefaults);

    public native String getThousandSymbol();

    public native void setThousandSymbol(String pThousandSymbol);

    public native String getAmString();

    public native void setAmString(String pAM);

    public native int getLeft();

    public native void setLeft(int left);

    public native boolean getKeepTogether();

    public native void setKeepTogether(boolean keepTogether);

    public native Variant getPreviousValue();

    public native Variant getNextValue();

    public native String getDateSecondSeparator();

    public native void setDateSecondSeparator(String pDateSecondSeparator);

    public native int getDateWindowsDefaultType();
}
