/*
 * Shows a report in a print-preview form built around an embedded viewer control. The caller
 * supplies EVField column descriptions, then a result set, which is loaded row by row into an
 * in-memory ADO recordset, and then a report file name with title, subject and comments.
 * showPreview opens the report through the Application shared via AppKeeper, binds the recordset
 * to the report's first table and hands the report to the viewer. The Print and Close buttons both
 * release the viewer and the report and dispose the form.
 */
package ro.ixlano.EVL.Client.Printing;

import com.ms.com.ComLib;
import com.ms.com.Variant;
import com.ms.wfc.core.Container;
import com.ms.wfc.core.Event;
import com.ms.wfc.core.EventHandler;
import com.ms.wfc.ui.AxHost;
import com.ms.wfc.ui.Button;
import com.ms.wfc.ui.Control;
import com.ms.wfc.ui.Panel;
import com.ms.wfc.ui.Point;

import jalbetra.Application;
import jalbetra.IReport;

import crviewer.DrareZa.DrareZa;
import crviewer.DrareZa.FirstPageButtonClickedEvent;
import crviewer.DrareZa.FirstPageButtonClickedHandler;
import crviewer.DrareZa.LastPageButtonClickedEvent;
import crviewer.DrareZa.LastPageButtonClickedHandler;
import crviewer.DrareZa.NextPageButtonClickedEvent;
import crviewer.DrareZa.NextPageButtonClickedHandler;
import crviewer.DrareZa.PrevPageButtonClickedEvent;
import crviewer.DrareZa.PrevPageButtonClickedHandler;

import java.util.Vector;

import lorsabex.Fields;
import lorsabex.Recordset;

import ro.ixlano.EVL.DataProcessing.ELAResultSet;

/**
 * The public setters must all run before showPreview, and setFields must run before setResultSet.
 */
public class ReportViewer
	extends com.ms.wfc.ui.Form
{
	private String szFileName = "";
	/**
	 * Shared through AppKeeper, so every viewer built after the first opens reports from the same
	 * Application instance.
	 */
	private Application application;
	private IReport report;
	private Recordset rs;
	private Vector vFields;
	private String szReportTitle;
	private String szReportComments;
	private String szReportSubject;
	private Variant vFlds;
	private Variant vVls;

	public void setReportComments(String szReportComments)
	{
		this.szReportComments = szReportComments;
	}

	public void setReportSubject(String szReportSubject)
	{
		this.szReportSubject = szReportSubject;
	}


// The following code handles the buttons on
// the print preview viewer.
	private void first_page(Object sender, FirstPageButtonClickedEvent e)
	{
		DrareZa1.ShowFirstPage();
	}

	private void last_page(Object sender, LastPageButtonClickedEvent e)
	{
		DrareZa1.ShowLastPage();
	}

	private void next_page(Object sender, NextPageButtonClickedEvent e)
	{
		DrareZa1.ShowNextPage();
	}


	/**
	 * Embedded viewer control that the page buttons, showPreview and the Print and Close handlers
	 * all drive.
	 */
	DrareZa DrareZa1 = new DrareZa();
	Button 	button2 = new Button();

	private void prev_page(Object sender, PrevPageButtonClickedEvent e)
	{
		DrareZa1.ShowPreviousPage();
	}

	public void setFields(Vector vFields)
	{
		this.vFields = vFields;
	}
	/**
	 * Close handler: hides the viewer, then discards data and releases the report inside empty
	 * catch blocks, so a null report, when showPreview never opened one, still lets the form reach
	 * dispose.
	 */
	private void button2_click(Object sender, Event e)
	{
		DrareZa1.setVisible(false);
		try {
			report.DiscardSavedData();
		} catch (Exception exc){};
		ComLib.release(DrareZa1);
		try {
			ComLib.release(report);
		} catch (Exception exc){};
		dispose();
	}

	/**
	 * getRecordSet reads vFields, so setFields must come first; a null result set or any failure
	 * leaves rs null, and showPreview then does nothing.
	 */
	public void setResultSet(ELAResultSet set)
	{
		rs = getRecordSet(set);
	}

	/**
	 * Starts the application.
	 */
	public static void main(String args[])
	{
		com.ms.wfc.app.Application.run(new ReportViewer());
	}
	/**
	 * Disposes the Form,
	 */
	public void dispose()
	{
		super.dispose();
		// Disposes the container that initForm filled with the viewer, the panel and both buttons.
		components.dispose();
	}

	Container components = new Container();
	Panel panel1 = new Panel();
	Button button3 = new Button();

	public void init()
	{}

	/**
	 * Lays out the form first, then reuses the Application kept in AppKeeper or creates and stores
	 * one on first use, and wires the viewer's four page buttons to the handlers above by method
	 * name.
	 */
	public ReportViewer()
	{
		initForm();
		application = AppKeeper.getApplication();
		if(application == null) {
			application = new Application();
			AppKeeper.setApplication(application);
		}
		DrareZa1.addOnFirstPageButtonClicked(new FirstPageButtonClickedHandler(this,
			"first_page"));
		DrareZa1.addOnLastPageButtonClicked(new LastPageButtonClickedHandler(this,
			"last_page"));
		DrareZa1.addOnNextPageButtonClicked(new NextPageButtonClickedHandler(this,
			"next_page"));
		DrareZa1.addOnPrevPageButtonClicked(new PrevPageButtonClickedHandler(this,
			"prev_page"));
	}
	/**
	 * Builds an in-memory recordset whose columns follow vFields in order, then adds one row for
	 * each result-set row; returns null when set is null or any step throws.
	 */
	private Recordset getRecordSet(ELAResultSet set)
	{
		try {
			if (set != null) {
				Recordset rs = new Recordset();
				// client-side cursor
				rs.setCursorLocation(3);
				for(int i=0; i<vFields.size(); i++)
				{
					EVField field = (EVField)vFields.elementAt(i);
					rs.getFields().Append(field.getFieldName(),field.getFieldType(),field.getLength(), -1);
				}
				Variant source = new Variant();
				source.noParam();
				Variant activeConnection = new Variant();
				activeConnection.noParam();
				rs.Open(source, activeConnection, 3, 4, 8);
				source.VariantClear();
				activeConnection.VariantClear();

				// Column names are built once as a variant array and reused for every AddNew call.
				Variant[] aFields = new Variant[vFields.size()];
				for(int i=0; i<vFields.size(); i++ )
				{
					EVField field = (EVField)vFields.elementAt(i);
					aFields[i] = new Variant(field.getFieldName());
				}
				Variant fields = new Variant();
				fields.putVariantArrayRef(aFields);
				// vFields entry i reads result column i+1, so the first field reads column 1.
				while(set.stepToNext()) {
					Variant[] aValues = new Variant[vFields.size()];
					for (int i=0; i<vFields.size(); i++) {
						EVField evField = (EVField)vFields.elementAt(i);
						int iType = evField.getFieldType();
						// ADO field types: 5 = adDouble, 200 = adVarChar
						if (iType == 5) {
							long iValue = set.getLong(i+1);
							aValues[i] = new Variant(iValue);
						} else if (iType == 200) {
							String str = set.getString(i+1);
							aValues[i] = new Variant(str);
						}
					}
					Variant vValues = new Variant();
					vValues.putVariantArrayRef(aValues);
					rs.AddNew(fields, vValues);
					// Row variants are cleared after each AddNew, and the name array after the
					// loop.
					for (int i=0; i<aValues.length; i++)
						aValues[i].VariantClear();
					vValues.VariantClear();
				}
				for (int i=0; i<aFields.length; i++)
					aFields[i].VariantClear();
				fields.VariantClear();
				return rs;
			}
			return null;
		}catch (Exception ex) {
			System.out.println("exc = " + ex);
			ex.printStackTrace();
			return null;
		}
	}

	public void setReportFileName(String szFileName)
	{
		this.szFileName = szFileName;
	}

	/**
	 * Opens the report, binds the recordset to it and shows it in the viewer.
	 */
	public void showPreview()
	{
		try {
			// With no recordset, from a missing setResultSet or a failed build, nothing is opened
			// or shown.
			if (rs == null) return;
			report = (jalbetra.IReport)application.OpenReport(szFileName, new Variant(1));
			System.out.println("reportFN = " + szFileName);
			System.out.println("report = " + report);
			Variant v = new Variant(rs);
			Fields fields = rs.getFields();
			System.out.println("Number of fileds: " + fields.getCount());
			System.out.println("vRecords = " + v);

			// Binds the recordset as the data of the report's first table before the viewer
			// receives the report.
			report.getDatabase().getTables().getItem(1).SetPrivateData(3, v);
			report.setReportTitle(szReportTitle);
			report.setReportSubject(szReportSubject);
			report.setReportComments(szReportComments);
			System.out.println(report.getDatabase().getTables().getItem(1).getDllName());
			System.out.println(report.getDatabase().getTables().getItem(1).getLogOnServerName());
			System.out.println(report.getDatabase().getTables().getItem(1).getLogOnDatabaseName());
			System.out.println(report.getDatabase().getTables().getItem(1).getLocation());
			System.out.println(report.getApplicationName());
			System.out.println(report.getBottomMargin());
			System.out.println("DrareZa = " + DrareZa1);
			System.out.println("Pana aici ok!");
			DrareZa1.setReportSource(report);
			DrareZa1.ViewReport();
			// The recordset is closed and released once the report is shown, while report stays
			// held for the buttons to discard and release.
			v.VariantClear();
			rs.Close();
			ComLib.release(rs);
		} catch (Exception exc){
			exc.printStackTrace();
		}
	}

	public void setReportTitle(String szReportTitle)
	{
		this.szReportTitle = szReportTitle;
	}

	/**
	 * The viewer fills the form above a 32-pixel button panel: client height 428 minus panel
	 * height 32 leaves the viewer's 396, which is also where the panel starts.
	 */
	private void initForm()
	{
		com.ms.wfc.core.IResourceManager resources = new com.ms.wfc.core.ResourceManager(this, "ReportViewer");
		components.add(DrareZa1, "DrareZa1");
		DrareZa1.setDock(5);
		DrareZa1.setSize(new Point(661, 396));
		DrareZa1.setTabIndex(1);
		DrareZa1.setOcxState((AxHost.State) resources.getObject("DrareZa1_ocxState"));
		components.add(button2, "button2");
		button2.setLocation(new Point(584, 4));
		button2.setSize(new Point(67, 22));
		button2.setTabIndex(0);
		button2.setText("Close");
		button2.addOnClick(new EventHandler(this, "button2_click"));
		setText("Report - Print Preview");
		setAutoScaleBaseSize(new Point(5, 13));
		// Makes Close the cancel button, so its click handler also serves the form's cancel key.
		setCancelButton(button2);
		setClientSize(new Point(661, 428));
		setControlBox(false);
		setStartPosition(1);
		setTopMost(true);
		components.add(panel1, "panel1");
		panel1.setDock(2);
		panel1.setLocation(new Point(0, 396));
		panel1.setSize(new Point(661, 32));
		panel1.setTabIndex(0);
		panel1.setText("panel1");
		components.add(button3, "button3");
		button3.setLocation(new Point(510, 4));
		button3.setSize(new Point(70, 22));
		button3.setTabIndex(1);
		button3.setText("Print");
		button3.addOnClick(new EventHandler(this, "button3_click"));
		setNewControls(new Control[] {
			DrareZa1,
			panel1});
		panel1.setNewControls(new Control[] {
			button3,
			button2});
		DrareZa1.begin();
	}
	private void button3_click(Object sender, Event e)
	{
		// Drops top-most and sends the form back before printing, then hides the viewer and
		// releases the viewer and report as Close does.
		setTopMost(false);
		sendToBack();
		DrareZa1.PrintReport();
		DrareZa1.setVisible(false);
		// Unlike Close, these calls are not wrapped in try blocks, so an exception here skips
		// dispose; with no report opened there is no saved data to discard.
		if (report != null) report.DiscardSavedData();
		ComLib.release(DrareZa1);
		ComLib.release(report);
		dispose();
	}
}
