/*
 * Holds a report's export settings in a native object: destination type, format type and the
 * values each destination uses, such as disk and HTML file names, mail lists, folder path and ODBC
 * source details. Each getter and setter passes straight to native code and keeps no Java state.
 * Values set here therefore exist only in that native object, and later reads of the same object
 * see them. getParent returns the owning IReport.
 */
package jalbetra;

public class ExportOptions implements com.ms.com.IUnknown, com.ms.com.NoAutoScripting, IExportOptions
{
    //
    // GUIDs
    //

    public static final com.ms.com._Guid iid = new com.ms.com._Guid((int)0xBAC5CC2, (short)0x44C9, (short)0x11D1, (byte)0xAB, (byte)0xEC, (byte)0x00, (byte)0xA0, (byte)0xC9, (byte)0x27, (byte)0x4B, (byte)0x91);
    public static final com.ms.com._Guid clsid = new com.ms.com._Guid((int)0xB4741FC0, (short)0x45A6, (short)0x11D1, (byte)0xAB, (byte)0xEC, (byte)0x00, (byte)0xA0, (byte)0xC9, (byte)0x27, (byte)0x4B, (byte)0x91);

    public native String getExchangeProfile();

    public native void setExchangeProfile(String pProfile);

    public native String getDiskFileName();

    public native void setDiskFileName(String pDiskFileName);

    /**
     * Lines per page is a short, so values above 32767 cannot be passed.
     */
    public native short getNumberOfLinesPerPage();

    public native void setNumberOfLinesPerPage(short pNumberOfLinesPerPage);

    public native int getFormatType();

    public native String getMailSubject();

    public native void setMailSubject(String pMailSubject);

    public native String getFormatDllName();

    /**
     * The Exchange password, like the ODBC data source password, has a setter but no getter, so
     * Java code cannot read either password back.
     */
    public native void setExchangePassword(String pPassword);

    public native String getODBCDataSourceName();

    public native void setODBCDataSourceName(String pODBCDataSourceName);

    public native String getODBCExportTableName();

    public native void setODBCExportTableName(String pODBCExportTableName);

    public native int getExchangeDestinationType();

    public native void setExchangeDestinationType(int pExchangeDestinationType);

    public native String getMailToList();

    public native void setMailToList(String pMailToList);

    public native String getMailMessage();

    public native void setMailMessage(String pMailMessage);

    /**
     * Destination type is a plain int, and no Java code limits its value.
     */
    public native int getDestinationType();

    public native void setDestinationType(int pDestinationType);

    /**
     * Delimiters are passed as Strings, not chars, so Java puts no limit on their length before
     * they reach native code.
     */
    public native String getCharFieldDelimiter();

    public native void setCharFieldDelimiter(String pCharFieldDelimiter);

    public native String getCharStringDelimiter();

    public native void setCharStringDelimiter(String pCharStringDelimiter);

    public native String getDestinationDllName();

    public native void PromptForExportOptions();

    public native void setODBCDataSourcePassword(String pPassword);

    public native IReport getParent();

    public native String getHTMLFileName();

    public native void setHTMLFileName(String pHTMLFileName);

    public native String getMailCcList();

    public native boolean getUseReportNumberFormat();

    public native void setUseReportNumberFormat(boolean pUseReportNumberFormat);

    public native void setMailCcList(String pMailCcList);

    public native String getExchangeFolderPath();

    public native void setExchangeFolderPath(String pFolderPath);

    public native String getMailBccList();

    public native void setMailBccList(String pMailBccList);

    public native void Reset();

    public native String getODBCDataSourceUserID();

    public native boolean getUseReportDateFormat();

    public native void setUseReportDateFormat(boolean pUseReportDateFormat);

    public native void setODBCDataSourceUserID(String pUserID);

    public native boolean getExchangeTabHasColumnHeadings();

    public native void setExchangeTabHasColumnHeadings(boolean pExchangeTabHasColumnHeadings);

    /**
     * setFormatType pairs with getFormatType declared earlier. Format type and destination type
     * are set independently as plain ints, and no Java code checks that a given pair fits
     * together.
     */
    public native void setFormatType(int pFormatType);
}
