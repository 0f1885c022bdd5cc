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
 * Panel that charts hits and kilobytes per time interval from one result set and keeps the same
 * rows in vPrintResult for printing; the column layout differs from SiteTotalGraphic.
 */
public class TargetTotalGraphic extends Panel
{
    private Hashtable hashHit = new Hashtable();
    private Hashtable hashKb = new Hashtable();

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
     
    public TargetTotalGraphic()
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

        while (result.next())
        {//put hits and kbytes transferred in hashtables, so that they can assigned to correct time interval
            // In this result set column 2 is the interval number and column 1 the hit count,
            // stored as Integer; the reads below cast to Integer to match.
            this.hashHit.put(new Integer(result.getInt(2)),new Integer(result.getInt(1)));
            // Bytes are converted to KB while loading, using integer division, so 1536 bytes is
            // stored as 1; the reads below must not divide again.
            this.hashKb.put(new Integer(result.getInt(2)),new Long(result.getLong(3)/1024));
        }
        //create two DataAdaptors (total kbytes and hits)
        DataAdaptor hitAdaptor = new DataAdaptor(1, EVDatePart.intervalDifference(this.endDate,this.beginDate,"MM/dd/yyyy HH:mm:ss","MM/dd/yyyy"));
        // Both adaptors are sized alike so hit and KB values share the column index k.
        DataAdaptor kbAdaptor = new DataAdaptor(1, EVDatePart.intervalDifference(this.endDate,this.beginDate,"MM/dd/yyyy HH:mm:ss","MM/dd/yyyy"));

        // k counts chart columns across all loops, while i is the interval number used to look up
        // the hashtables.
        int k = 0;
        //the superior interval provides the higher time interval(enddate - begindate)
        int superior = EVDatePart.superiorInterval(this.endDate,this.beginDate,"MM/dd/yyyy HH:mm:ss","MM/dd/yyyy");
        //convert to time intervals
        int begin = EVDatePart.timeInterval(this.beginDate,"MM/dd/yyyy",dayPart);
        // begin is parsed as a date only and end with a time part, so the two inputs must follow
        // these two formats.
        int end = EVDatePart.timeInterval(this.endDate,"MM/dd/yyyy HH:mm:ss",dayPart);
        //for an hourly daypart, end is the last hour of the day
        if (dayPart.equals("h")) end = 23;
            // If begin is greater than end the range wraps: columns run from begin up to superior,
            // then from 1 up to end.
            if (begin <= end)
            {//the begin time interval is less than the end time interval
                    for (int i=begin;i<=end;i++)
                    {
                            int hit = 0; long kb = 0;
                            //if there is no entry for time interval, kbytes and hits are set zero
                            if (this.hashHit.get(new Integer(i)) != null) hit = ((Integer)this.hashHit.get(new Integer(i))).intValue();
                            if (this.hashKb.get(new Integer(i)) != null) kb = ((Long)this.hashKb.get(new Integer(i))).longValue();

                            Vector v = new Vector();
                            // The hit count is widened to Long so each print row holds hits, KB
                            // and label in the same types and order as SiteTotalGraphic.
                            v.addElement(new Long(hit)); v.addElement(new Long(kb));
                            v.addElement(EVDatePart.intDateToStringDate(dayPart,i));
                            vPrintResult.addElement(v);

                            //put the correct values in DataAdaptor
                            hitAdaptor.setValue(hit,0,k);
                            hitAdaptor.setColumnLabel(EVDatePart.intDateToStringDate(dayPart,i),k);
                            kbAdaptor.setValue(kb,0,k);
                            kbAdaptor.setColumnLabel(EVDatePart.intDateToStringDate(dayPart,i),k);
                            k++;
                    }

            }
            else 
            {//the end time interval is less than the begin time interval
                    for (int i=begin;i<=superior;i++)
                    {
                        int hit = 0; long kb = 0;
                        //if there is no entry for time interval, kbytes and hits are set zero
                        if (this.hashHit.get(new Integer(i)) != null) hit = ((Integer)this.hashHit.get(new Integer(i))).intValue();
                        if (this.hashKb.get(new Integer(i)) != null) kb = ((Long)this.hashKb.get(new Integer(i))).longValue();

                        Vector v = new Vector();
                        v.addElement(new Long(hit)); v.addElement(new Long(kb));
                        v.addElement(EVDatePart.intDateToStringDate(dayPart,i));
                        vPrintResult.addElement(v);

                        //put the correct values in DataAdaptor
                        hitAdaptor.setValue(hit,0,k);
                        hitAdaptor.setColumnLabel(EVDatePart.intDateToStringDate(dayPart,i),k);
                        kbAdaptor.setValue(kb,0,k);
                        kbAdaptor.setColumnLabel(EVDatePart.intDateToStringDate(dayPart,i),k);
                        k++;
                    }

                    // Always true inside this else branch; it adds the wrapped intervals from 1 up
                    // to end after the ones up to superior.
                    if (end < begin)
                    {// the end time interval is less than begin time interval
                            for (int i=1;i<=end;i++)
                            {
                                    int hit = 0; long kb = 0;
                                    //if there is no entry for time interval, kbytes and hits are set zero
                                    if (this.hashHit.get(new Integer(i)) != null) hit = ((Integer)this.hashHit.get(new Integer(i))).intValue();
                                    if (this.hashKb.get(new Integer(i)) != null) kb = ((Long)this.hashKb.get(new Integer(i))).longValue();

                                    Vector v = new Vector();
                                    v.addElement(new Long(hit)); v.addElement(new Long(kb));
                                    v.addElement(EVDatePart.intDateToStringDate(dayPart,i));
                                    vPrintResult.addElement(v);

                                    //put the correct values in DataAdaptor
                                    hitAdaptor.setValue(hit,0,k);
                                    hitAdaptor.setColumnLabel(EVDatePart.intDateToStringDate(dayPart,i),k);
                                    kbAdaptor.setValue(kb,0,k);
                                    kbAdaptor.setColumnLabel(EVDatePart.intDateToStringDate(dayPart,i),k);
                                    k++;
                            }
                    }
            }
		
            //set chart names and labels
            hitAdaptor.setName("Total hit(s)");
            hitAdaptor.setColumnVariableName("Time interval");
            hitAdaptor.setRowLabel("Hit(s)",0);
            kbAdaptor.setName("Total Kbytes Transferred");
            kbAdaptor.setColumnVariableName("Time interval");
            kbAdaptor.setRowLabel("Kbytes Transferred",0);
            ChartTypeSelector et = new ChartTypeSelector();
            // The hits model is added before the KB model, which sets their order in the selector.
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
     * Every call rebuilds the chart, adds one more panel, and keeps adding to vPrintResult and the
     * hashtables, so it should be called only once.
     */
    public Panel getPanel()
    {
        createChart();
        return this;
    }
    
    public void setObject(Object obj)
    {
        // The cast throws ClassCastException for any other type; this must be set before getPanel,
        // because createChart reads result.
        this.result = (ELAResultSet)obj;
    }
}
