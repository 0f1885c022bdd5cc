package ro.ixlano.EVL.Client.MainContainers.GateKeeper;

import com.roguewave.chart.awt.datamodels.v2_2.DataAdaptor;

import java.awt.BorderLayout;
import java.awt.Panel;
import java.awt.SystemColor;
import java.util.Hashtable;
import java.util.Vector;

import ro.ixlano.EVL.Client.MainContainers.ChartTypeSelector;
import ro.ixlano.EVL.DataProcessing.ELAResultSet;
import ro.ixlano.java.components.utils.datepart.EVDatePart;

/**
 * Panel that turns one result set into a hits chart and a kilobytes chart per time interval, and
 * keeps the same rows in vPrintResult for printing.
 */
public class SiteTotalGraphic extends Panel
{
    private Hashtable hashKb = new Hashtable();
    private Hashtable hashHit = new Hashtable();
    private String beginDate = null;
    private String endDate = null;
    private ELAResultSet result;
    public Vector vPrintResult = new  Vector();
    
    public java.util.Vector getPrintResult() 
    {
        return vPrintResult;
    }
    
     public void setBeginDate(String begin)
     {
         this.beginDate = begin;
     }
          
      public SiteTotalGraphic()
    {
        this.setLayout(new BorderLayout());
        this.setBackground(SystemColor.control);
   }
    
    public void setEndDate(String endDate)
    {
        this.endDate = endDate;
    }
    
    public void createChart()
    {
        // determine the correct daypart for displaying diagrams(based on interval difference)
        String dayPart = EVDatePart.datepartString(this.endDate,this.beginDate,"MM/dd/yyyy HH:mm:ss","MM/dd/yyyy");

        //put hits and kbytes transferred in hashtables, so that they can assigned to correct time interval
        while (result.next())
        {
                // Column 1 is the interval number, column 3 the hits and column 2 the bytes; a
                // repeated interval number keeps only the last row's values.
                this.hashHit.put(new Integer(result.getInt(1)),new Long(result.getLong(3)));
                // Bytes are stored raw here and divided by 1024 only when read back, so 2048 bytes
                // shows as 2 KB and 1023 bytes as 0.
                this.hashKb.put(new Integer(result.getInt(1)),new Long(result.getLong(2)));
        }
        //create two DataAdaptors (total kbytes and hits)
        DataAdaptor kbAdaptor = new DataAdaptor(1, EVDatePart.intervalDifference(this.endDate,this.beginDate,"MM/dd/yyyy HH:mm:ss","MM/dd/yyyy"));
        // Both adaptors get the same column count so hit and KB columns line up at the same index
        // k.
        DataAdaptor hitAdaptor = new DataAdaptor(1, EVDatePart.intervalDifference(this.endDate,this.beginDate,"MM/dd/yyyy HH:mm:ss","MM/dd/yyyy"));

        // k is the chart column index; it counts up across all loops below, independent of the
        // interval number i.
        int k = 0;
        //the superior interval provides the higher time interval(enddate - begindate)
        int superior = EVDatePart.superiorInterval(this.endDate,this.beginDate,"MM/dd/yyyy HH:mm:ss","MM/dd/yyyy");
        //convert to time intervals
        int begin = EVDatePart.timeInterval(this.beginDate,"MM/dd/yyyy",dayPart);
        // end is parsed with a time part while begin is parsed as a date only, so the two strings
        // must use these different formats.
        int end = EVDatePart.timeInterval(this.endDate,"MM/dd/yyyy HH:mm:ss",dayPart);
        //for an hourly daypart, end is the last hour of the day
        if (dayPart.equals("h")) end = 23;

        // When begin is greater than end the range wraps around, so the columns run from begin up
        // to superior and then from 1 up to end.
        if (begin <= end)
        {//the begin time interval is less than the end time interval
                for (int i=begin;i<=end;i++)
                {
                        long hit = 0, kb = 0;
                        //if there is no entry for time interval, kbytes and hits are set zero
                        if (this.hashKb.get(new Integer(i)) != null)  kb = ((Long)this.hashKb.get(new Integer(i))).longValue()/1024;
                        if (this.hashHit.get(new Integer(i)) != null) hit = ((Long)this.hashHit.get(new Integer(i))).longValue();
                        //put the correct values in DataAdaptor 
                        Vector v = new Vector();
                        // Each print row is hits, kilobytes, label, in that order; getPrintResult
                        // callers read it by position.
                        v.addElement(new Long(hit)); v.addElement(new Long(kb));
                        v.addElement(EVDatePart.intDateToStringDate(dayPart,i));
                        vPrintResult.addElement(v);
                        kbAdaptor.setValue(kb,0,k);
                        kbAdaptor.setColumnLabel(EVDatePart.intDateToStringDate(dayPart,i),k);
                        hitAdaptor.setValue(hit,0,k);
                        hitAdaptor.setColumnLabel(EVDatePart.intDateToStringDate(dayPart,i),k);
                        k++;
                 }
	    }
	    else 
       	 {//the end time interval is less than the begin time interval
                for (int i=begin;i<=superior;i++)
                {
                        long hit = 0, kb = 0;
                        //if there is no entry for time interval, kbytes and hits are set zero
                        if (this.hashKb.get(new Integer(i)) != null)  kb = ((Long)this.hashKb.get(new Integer(i))).longValue()/1024;
                        if (this.hashHit.get(new Integer(i)) != null) hit = ((Long)this.hashHit.get(new Integer(i))).longValue();
                        Vector v = new Vector();
                        v.addElement(new Long(hit)); v.addElement(new Long(kb));
                        v.addElement(EVDatePart.intDateToStringDate(dayPart,i));
                        vPrintResult.addElement(v);
                        kbAdaptor.setValue(kb,0,k);
                        kbAdaptor.setColumnLabel(EVDatePart.intDateToStringDate(dayPart,i),k);
                        hitAdaptor.setValue(hit,0,k);
                        hitAdaptor.setColumnLabel(EVDatePart.intDateToStringDate(dayPart,i),k);
                        k++;
                }

                // Always true in this branch, since begin <= end is false here; it covers the
                // wrapped part starting from interval 1.
                if (end < begin)
                {// the end time interval is less than begin time interval
                        for (int i=1;i<=end;i++)
                        {
                                long hit = 0, kb = 0;
                                //if there is no entry for time interval, kbytes and hits are set zero
                                if (this.hashKb.get(new Integer(i)) != null)  kb = ((Long)this.hashKb.get(new Integer(i))).longValue()/1024;
                                if (this.hashHit.get(new Integer(i)) != null) hit = ((Long)this.hashHit.get(new Integer(i))).longValue();
                                Vector v = new Vector();
                                v.addElement(new Long(hit)); v.addElement(new Long(kb));
                                v.addElement(EVDatePart.intDateToStringDate(dayPart,i));
                                vPrintResult.addElement(v);
                                kbAdaptor.setValue(kb,0,k);
                                kbAdaptor.setColumnLabel(EVDatePart.intDateToStringDate(dayPart,i),k);
                                hitAdaptor.setValue(hit,0,k);
                                hitAdaptor.setColumnLabel(EVDatePart.intDateToStringDate(dayPart,i),k);
                                k++;
                        }
                }
	     }
		
	    //set chart names and labels
	    kbAdaptor.setName("Total Kilobytes(KB)transferred");
	    kbAdaptor.setColumnVariableName("Time interval");
	    kbAdaptor.setRowLabel("Total KB transferred",0);
	    hitAdaptor.setName("Total Hits");
	    hitAdaptor.setColumnVariableName("Time interval");
	    hitAdaptor.setRowLabel("Total Hits",0);
		
			
	    // Hits are added before kilobytes, which fixes the order of the models in the selector.
	    ChartTypeSelector et = new ChartTypeSelector();
	    et.addModel(hitAdaptor);
	    et.addModel(kbAdaptor);
	    et.setOrientation(ChartTypeSelector.VERTICAL);
        et.setColumnNumber(7);
	    et.setChartClickListener(true);
	    this.add("Center",et.getPanel());
	    et.setSpinnerValue(7);
	    this.validate();
            this.repaint();
    }
    
    /**
     * Every call rebuilds the chart and adds another panel, and rows stay in the hashtables and
     * vPrintResult from earlier calls, so it should be called once per instance.
     */
    public Panel getPanel()
    {
        createChart();
        return this;
    }
    
    /**
     * The object must be an ELAResultSet or the cast throws ClassCastException; it must be set
     * before getPanel, because createChart reads result.
     */
    public void setObject(Object obj)
    {
        this.result = (ELAResultSet)obj;
    }
}
