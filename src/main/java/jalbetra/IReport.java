/*
 * Java view of the COM interface for a whole report. It exposes report-wide settings as get/set
 * property pairs: margins, paper, titles, formulas and data-handling flags. It is also the entry
 * point to the rest of the object tree: sections through getSections, field definitions through
 * the formula, group name, summary and parameter collections, sort fields through
 * getRecordSortFields, and paged output through getPageEngine. Actions such as ReadRecords,
 * PrintOut, Export, Save, CancelPrinting and DiscardSavedData are plain methods rather than
 * properties. Every member is abstract, so any checking of values happens inside the component,
 * not in Java.
 */
package jalbetra;

import com.ms.com.IUnknown;
import com.ms.com.Variant;
import com.ms.com._Guid;

public abstract interface IReport
  extends IUnknown
{
  /**
   * COM interface identifier for this interface; the iid fields of the other interfaces in this
   * package share every field after the first, and changing any field here makes the lookup ask
   * the component for a different interface.
   */
  public static final _Guid iid = new _Guid(195844450, (short)17609, (short)4561, (byte)-85, (byte)-20, (byte)0, (byte)-96, (byte)-55, (byte)39, (byte)75, (byte)-111);
  
  public abstract String getReportComments();
  
  public abstract void setReportComments(String comments);
  
  public abstract String getReportTemplate();
  
  public abstract void setReportTemplate(String template);
  
  public abstract int getTopMargin();
  
  public abstract void setTopMargin(int margin);
  
  public abstract boolean getTranslateDosStrings();
  
  public abstract void setTranslateDosStrings(boolean translate);
  
  /**
   * Printer name, driver name and port name have getters but no setters; SelectPrinter is the only
   * shown member that takes all three, and it sets them in one call.
   */
  public abstract String getPrinterName();
  
  public abstract IApplication getApplication();
  
  public abstract ISections getSections();
  
  public abstract IFormulaFieldDefinitions getFormulaFields();
  
  public abstract IGroupNameFieldDefinitions getGroupNameFields();
  
  public abstract ISummaryFieldDefinitions getSummaryFields();
  
  public abstract ISortFields getRecordSortFields();
  
  public abstract boolean getHasSavedData();
  
  public abstract void CancelPrinting();
  
  public abstract boolean getCaseInsensitiveSQLData();
  
  public abstract void setCaseInsensitiveSQLData(boolean caseInsensitive);
  
  public abstract int getKind();
  
  public abstract void setConvertNullFieldToDefault(boolean convert);
  
  public abstract boolean getConvertNullFieldToDefault();
  
  public abstract IDatabase getDatabase();
  
  public abstract int getPaperSize();
  
  public abstract void setPaperSize(int paperSize);
  
  public abstract IParameterFieldDefinitions getParameterFields();
  
  /**
   * Every argument is a com.ms.com.Variant rather than a fixed Java type, so the caller wraps each
   * value, and the component decides which values it accepts.
   */
  public abstract void PrintOut(Variant promptUser, Variant numberOfCopies, Variant collated, Variant startPage, Variant stopPage);
  
  public abstract boolean getTranslateDosMemos();
  
  public abstract void setTranslateDosMemos(boolean translate);
  
  public abstract boolean getEnableParameterPrompting();
  
  public abstract void setEnableParameterPrompting(boolean enable);
  
  public abstract boolean getMorePrintEngineErrorMessages();
  
  public abstract int getConvertDateTimeType();
  
  public abstract void setConvertDateTimeType(int type);
  
  public abstract void setMorePrintEngineErrorMessages(boolean more);
  
  public abstract void DiscardSavedData();
  
  public abstract IPageEngine getPageEngine();
  
  public abstract String getDriverName();
  
  public abstract String getApplicationName();
  
  public abstract void SelectPrinter(String driverName, String printerName, String portName);
  
  public abstract void setApplicationName(String name);
  
  public abstract boolean getDisplayProgressDialog();
  
  public abstract void setDisplayProgressDialog(boolean display);
  
  public abstract int getLeftMargin();
  
  public abstract void setLeftMargin(int margin);
  
  public abstract int getRightMargin();
  
  public abstract void setRightMargin(int margin);
  
  public abstract void Save(String filePath);
  
  public abstract String getReportTitle();
  
  public abstract void setReportTitle(String title);
  
  public abstract int getPaperOrientation();
  
  public abstract void setPaperOrientation(int orientation);
  
  public abstract String getReportSubject();
  
  public abstract void setReportSubject(String subject);
  
  public abstract int getBottomMargin();
  
  public abstract void setBottomMargin(int margin);
  
  public abstract boolean getVerifyOnEveryPrint();
  
  public abstract boolean getUseIndexForSpeed();
  
  public abstract void setUseIndexForSpeed(boolean useIndex);
  
  public abstract void setVerifyOnEveryPrint(boolean verify);
  
  /**
   * Returns an IReport rather than an application object, so reports form a parent chain;
   * getApplication is the separate route to the owning application.
   */
  public abstract IReport getParent();
  
  public abstract String getKeywordsInReport();
  
  public abstract void setKeywordsInReport(String keywords);
  
  public abstract IPrintingStatus getPrintingStatus();
  
  public abstract void ReadRecords();
  
  public abstract String getReportAuthor();
  
  public abstract void setReportAuthor(String author);
  
  /**
   * Export takes only a Variant prompt flag; the one other export-related member shown is
   * getExportOptions.
   */
  public abstract void Export(Variant promptUser);
  
  public abstract IExportOptions getExportOptions();
  
  public abstract int getNumberOfGroup();
  
  public abstract IAreas getAreas();
  
  public abstract double getPrintDate();
  
  public abstract void setPrintDate(double date);
  
  /**
   * Record and group selection formulas are passed as plain strings with no Java-side checking;
   * any syntax errors can only come from the component.
   */
  public abstract String getRecordSelectionFormula();
  
  public abstract void setRecordSelectionFormula(String formula);
  
  public abstract String getGroupSelectionFormula();
  
  public abstract void setGroupSelectionFormula(String formula);
  
  public abstract String getPortName();
}
