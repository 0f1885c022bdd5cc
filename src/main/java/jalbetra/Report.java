/*
 * Java binding for one report document, gathering seven interfaces in a single class so that any
 * of them can be used on the same object. Each method is native with no Java body: property pairs
 * such as margins, formulas and summary text map to get and set calls on the component. Navigation
 * methods such as getSections, getAreas, getParameterFields, getRecordSortFields and
 * getSummaryFields hand out child collection wrappers; the parameter, sort and summary collections
 * return IReport from their own getParent. Printing, export, record reading and saving are
 * likewise single native calls, and the only fields are the two static identifiers, so no report
 * state is kept in Java.
 */
package jalbetra;

import com.ms.com.IUnknown;
import com.ms.com.NoAutoScripting;
import com.ms.com.Variant;
import com.ms.com._Guid;

/**
 * Is the object that is more or less equivalent to the .rpt file layed
 * out in the Crystal Reports designer.
 */
public class Report implements IUnknown, NoAutoScripting, IReport, ICrystalReportSource, ICrystalReportProperties, ICrystalReportSourceProperties, ICrystalReportPrinterPort {

    /**
     * Interface and class identifiers are separate constants; they share their last eight bytes
     * but differ in the first two fields, so neither can be derived from the other here.
     */
    public static final _Guid iid = new _Guid(195844450, (short)17609, (short)4561, (byte)171, (byte)236, (byte)0, (byte)160, (byte)201, (byte)39, (byte)75, (byte)145);

    public static final _Guid clsid = new _Guid(-1267458544, (short)17830, (short)4561, (byte)171, (byte)236, (byte)0, (byte)160, (byte)201, (byte)39, (byte)75, (byte)145);

    /**
     * Returns the report title
     */
    public native String GetTitle();

    public native String getReportComments();

    public native void setReportComments(String apiPropVal);

    /**
     * Every argument is a primitive or String passed by value and the return is void, so this call
     * hands nothing back to the caller through its parameters or result.
     */
    public native void GetPage(int PageNumber, String printerPort, String printerName, int buffersize, short buffer);

    public native String getReportTemplate();

    /**
     * Specifies the name and path of a report template.
     */
    public native void setReportTemplate(String apiPropVal);

    public native int getTopMargin();

    public native void setTopMargin(int apiPropVal);

    public native boolean getTranslateDosStrings();

    public native void setTranslateDosStrings(boolean apiPropVal);

    public native String getPrinterName();

    /**
     * GetDriverName and getDriverName are distinct methods differing only in case, as are
     * GetPrinterName and getPrinterName, GetPortName and getPortName, GetPaperSize and
     * getPaperSize, and GetPaperOrientation and getPaperOrientation; each is its own native entry
     * point, so both of every pair must be kept when editing.
     */
    public native String GetDriverName();

    public native IApplication getApplication();

    public native ISections getSections();

    public native IFormulaFieldDefinitions getFormulaFields();

    public native IGroupNameFieldDefinitions getGroupNameFields();

    public native ISummaryFieldDefinitions getSummaryFields();

    public native ISortFields getRecordSortFields();

    public native void FindGroup(int GroupNum, String Findwhat, String Matchcase, String Wholeword, short Direction);

    public native boolean getHasSavedData();

    public native void DrillGraph(int xValue, String yValue, String hValue, int pNum, int sNum, int Kind, short Type);

    public native void CancelPrinting();

    public native boolean SupportsSelectionFormula();

    public native boolean getCaseInsensitiveSQLData();

    public native void setCaseInsensitiveSQLData(boolean apiPropVal);

    public native String GetPortName();

    public native int GetPaperOrientation();

    /**
     * Same shape as GetPage: primitive and String arguments passed by value, and a void return.
     */
    public native void GetLastPageNumber(int pNumber, String printerPortName, String printerName, short buffersize);

    public native int getKind();

    public native void setConvertNullFieldToDefault(boolean apiPropVal);

    public native boolean getConvertNullFieldToDefault();

    public native void GetTotaller(int buffersize, String printerPortName, String printerName, String Copies, int Paper_size, short Colate, Variant index);

    public native IDatabase getDatabase();

    public native int getPaperSize();

    public native void setPaperSize(int apiPropVal);

    public native IParameterFieldDefinitions getParameterFields();

    /**
     * All five arguments are Variant, so callers wrap each value, including plain numbers such as
     * the copy count and page range, in com.ms.com.Variant before the call.
     */
    public native void PrintOut(Variant Prompt, Variant NumberofCopies, Variant Collate, Variant StartPageN, Variant EndPageN);

    public native void Refresh(int nError);

    public native boolean getTranslateDosMemos();

    public native void setTranslateDosMemos(boolean apiPropVal);

    public native boolean getEnableParameterPrompting();

    public native void setEnableParameterPrompting(boolean apiPropVal);

    public native boolean getMorePrintEngineErrorMessages();

    public native int getConvertDateTimeType();

    public native void setConvertDateTimeType(int apiPropVal);

    public native void setMorePrintEngineErrorMessages(boolean apiPropVal);

    public native void DiscardSavedData();

    public native IPageEngine getPageEngine();

    public native String getDriverName();

    public native String getApplicationName();

    public native void SelectPrinter(String Driver, String Port, String Name);

    public native void setApplicationName(String apiPropVal);

    public native boolean getDisplayProgressDialog();

    public native void setDisplayProgressDialog(boolean apiPropVal);

    public native int getLeftMargin();

    public native void setLeftMargin(int apiPropVal);

    public native int getRightMargin();

    public native void setRightMargin(int apiPropVal);

    public native int GetImageType();

    public native String GetPrinterName();

    public native void Save(String reportFileName);

    public native String getReportTitle();

    public native void setReportTitle(String apiPropVal);

    public native int getPaperOrientation();

    public native void setPaperOrientation(int apiPropVal);

    public native String getReportSubject();

    public native void setReportSubject(String apiPropVal);

    public native int getBottomMargin();

    public native void setBottomMargin(int apiPropVal);

    public native boolean getVerifyOnEveryPrint();

    public native boolean getUseIndexForSpeed();

    public native void setUseIndexForSpeed(boolean apiPropVal);

    public native void setVerifyOnEveryPrint(boolean apiPropVal);

    /**
     * The parent of a report is typed as IReport, the same interface this class implements.
     */
    public native IReport getParent();

    public native void Print(String printerName, short fromCommandline);

    public native String getKeywordsInReport();

    public native void setKeywordsInReport(String apiPropVal);

    public native IPrintingStatus getPrintingStatus();

    public native void ReadRecords();

    public native String getReportAuthor();

    public native void setReportAuthor(String apiPropVal);

    public native void Export(Variant promptUser);

    public native IExportOptions getExportOptions();

    public native int GetPaperSize();

    public native int getNumberOfGroup();

    public native IAreas getAreas();

    /**
     * The print date is read and written as a double in both directions; no conversion to a Java
     * date type happens here.
     */
    public native double getPrintDate();

    public native void setPrintDate(double apiPropVal);

    public native void Cancel(int nError);

    public native String getRecordSelectionFormula();

    public native void setRecordSelectionFormula(String apiPropVal);

    public native String getGroupSelectionFormula();

    public native void setGroupSelectionFormula(String apiPropVal);

    public native void FindText(int xValue, String yValue, String hValue, int pNum, int sNum, String Findwhat, int Kind, short Type);

    public native String getPortName();
}
