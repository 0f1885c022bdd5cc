/*
 * Builds two vertical bar charts from an ELAResultSet, one of hit counts and one of kilobytes, per
 * server for each time interval between a begin and an end date. It also collects the same figures
 * as rows for printing. buildPanels lays out a main panel showing one chart panel in its centre,
 * with two arrows on the east side that actionPerformed uses to swap the hit and byte panels.
 * Callers set the data and both dates, then call getPanel(), which runs createSite to refill both
 * chart panels and vPrintResult; getPrintResult() returns those rows.
 */
package ro.ixlano.EVL.Client.MainContainers.GateKeeper;

import com.roguewave.blend.border.v2_0.EtchedBorder;
import com.roguewave.blend.button.v2_0.Arrow;
import com.roguewave.blend.group.v2_0.GroupBox;
import com.roguewave.chart.awt.datamodels.v2_2.DataAdaptor;

import java.awt.BorderLayout;
import java.awt.Panel;
import java.awt.SystemColor;
import java.awt.event.ActionListener;
import java.util.Vector;

import ro.ixlano.EVL.Client.MainContainers.AssociatedObject;
import ro.ixlano.EVL.Client.MainContainers.ChartTypeSelector;
import ro.ixlano.EVL.Client.Utils.ServersPerIntervalWrapper;
import ro.ixlano.EVL.DataProcessing.ELAResultSet;
import ro.ixlano.EVL.Utils.Constants;
import ro.ixlano.java.components.utils.datepart.EVDatePart;

/** Panel with hit and byte charts per server and interval; two arrows switch between the charts.
*/
public class SiteGraphic extends java.awt.Panel implements ActionListener 
{
    /**
     * Result set stored by setData() and read only when getPanel() builds the charts.
     */
    private ELAResultSet     gStorage;
    /**
     * These two dates are package-private, so other classes in this package can read or set them
     * without the setters.
     */
    String beginDate = null;
    String endDate   = null;
    /**
     * Created once in buildPanels(). The hit and byte panels are emptied and refilled on each
     * createSite call, while mainPanel holds one of them in its centre.
     */
    private Panel               mainPanel , hitPanel , bytesPanel;

    /**
     * Rows collected for printing: each entry is a Vector of server name, hit count as Long, KB
     * count as Long and the interval label. Every getPanel() call fills it anew.
     */
    public Vector vPrintResult = new Vector();
    
    public void setBeginDate(String date)
    {
        // createSite parses the begin date with the pattern MM/dd/yyyy.
        beginDate = date;
    }

    public SiteGraphic()
    {
        super();

                 setLayout(new BorderLayout());
                 setBackground(SystemColor.control);
                buildPanels();                           
    }

    public void setData(Object data) {
        // Anything that is not an ELAResultSet fails here with ClassCastException.
        gStorage = (ELAResultSet)data;
    }
    /**
     * Method createSite
     * @param graph ELAResultSet
     *
     */
    public void createSite(ELAResultSet graph) 
    {
        // Cleared first so rows from an earlier call do not stay mixed in.
        vPrintResult.removeAllElements();
        ServersPerIntervalWrapper wrapserver = new ServersPerIntervalWrapper( graph );
        Vector servers = wrapserver.getServersVector();
        
        // EVDatePart picks the unit (such as "h") and the interval positions. intervalFrom and
        // intervalTo are the begin and end dates in that unit, and superiorInterval is where the
        // wrapped branch stops before restarting from 1.
        String datePartString = EVDatePart.datepartString(endDate , beginDate , "MM/dd/yyyy HH:mm:ss" , "MM/dd/yyyy");
        int superiorInterval = EVDatePart.superiorInterval(endDate , beginDate , "MM/dd/yyyy HH:mm:ss" , "MM/dd/yyyy") ;
        int intervalFrom = EVDatePart.timeInterval(beginDate , "MM/dd/yyyy" , datePartString );
        int intervalTo = EVDatePart.timeInterval(endDate , "MM/dd/yyyy HH:mm:ss" , datePartString );
        // For an hourly unit the range is forced to run to hour 23, whatever hour endDate holds.
        if (datePartString.equals("h"))
            intervalTo = 23;
        // Both grids have one row per interval and one column per server; j fills the rows in
        // order from 0.
        DataAdaptor daHit = new DataAdaptor( EVDatePart.intervalDifference(endDate , beginDate , "MM/dd/yyyy HH:mm:ss" , "MM/dd/yyyy") , servers.size() );
        DataAdaptor daBytes = new DataAdaptor( EVDatePart.intervalDifference(endDate , beginDate , "MM/dd/yyyy HH:mm:ss" , "MM/dd/yyyy") , servers.size() );
        String machine;
        int    hits = 0;
        int    kb = 0;

        // counter for print top
        int counterTop = Constants.topNR;
        //
        
        int j = 0;
       if ( intervalFrom <= intervalTo ) // range does not wrap
       {
           for (int i = intervalFrom ; i <= intervalTo ; i++)
           {
               for (int k = 0; k < servers.size() ; k ++)
               { // get hit and bytes number for each server
                   hits = 0;
                   kb = 0;
                   machine = (String) servers.elementAt(k);
                   // getServerNrPerIntervalKB supplies the hit count and
                   // getServerSizePerIntervalKB the KB size for this server at interval position
                   // i.
                   hits = wrapserver.getServerNrPerIntervalKB( machine , i );
                   kb = wrapserver.getServerSizePerIntervalKB( machine , i );

                   // counterTop is decremented once per interval, after all servers, so print rows
                   // cover the first Constants.topNR intervals with every server in each. If topNR
                   // were 2, three servers over four intervals would give six rows.
                   if (counterTop > 0)
                   {
                       Vector v = new Vector();
                       v.addElement(machine);
                       v.addElement(new Long(hits));
                       v.addElement(new Long(kb));
                       v.addElement(EVDatePart.intDateToStringDate(datePartString, i));
                       vPrintResult.addElement(v);
                   }

                   // set the hit and bytes number for each server in bar chart

                   daHit.setValue(hits ,j ,k );
                   // The same server name is written to column k on every interval. With no
                   // servers nothing is written, rows still get labels and vPrintResult stays
                   // empty.
                   daHit.setColumnLabel( machine , k );

                   daBytes.setValue(kb , j ,k );
                   daBytes.setColumnLabel( machine , k );
               }
               // The row label is the interval position turned back into text in the current unit,
               // the same text used in the print rows.
               daHit.setRowLabel(EVDatePart.intDateToStringDate(datePartString, i), j);
               daBytes.setRowLabel(EVDatePart.intDateToStringDate(datePartString, i), j);
               j++;
               counterTop--;
           }
       }
       else// range wraps: from start up to the superior interval, then from 1
       {
           // With intervalFrom 11, superiorInterval 12 and intervalTo 3, this loop writes rows 11
           // and 12 at j 0 and 1, and the loop below writes 1, 2, 3 at j 2 to 4.
           for (int i = intervalFrom ; i <= superiorInterval ; i++)
           {
               for (int k = 0; k < servers.size() ; k ++)
               {
                   hits = 0;
                   kb = 0;
                   machine = (String) servers.elementAt(k);
                   hits = wrapserver.getServerNrPerIntervalKB( machine , i );
                   kb = wrapserver.getServerSizePerIntervalKB( machine , i );

                   if (counterTop > 0)
                   {
                       Vector v = new Vector();
                       v.addElement(machine);
                       v.addElement(new Long(hits));
                       v.addElement(new Long(kb));
                       v.addElement(EVDatePart.intDateToStringDate(datePartString, i));
                       vPrintResult.addElement(v);
                   }


                   daHit.setValue(hits ,j ,k );
                   daHit.setColumnLabel( machine , k );

                   daBytes.setValue(kb , j ,k );
                   daBytes.setColumnLabel( machine , k );
               }
               daHit.setRowLabel(EVDatePart.intDateToStringDate(datePartString, i), j);
               daBytes.setRowLabel(EVDatePart.intDateToStringDate(datePartString, i), j);
               j++;
               counterTop--;
           }
           if (intervalTo < intervalFrom)
           {
               // The second part starts at 1, not 0, and j keeps counting from the first part so
               // rows stay contiguous.
               for (int i = 1 ; i <= intervalTo ; i++)
               {
                   for (int k = 0; k < servers.size() ; k ++)
                   { 
                       hits = 0;
                       kb = 0;
                       machine = (String) servers.elementAt(k);
                       hits = wrapserver.getServerNrPerIntervalKB( machine , i );
                       kb = wrapserver.getServerSizePerIntervalKB( machine , i );

                       if (counterTop > 0)
                       {
                           Vector v = new Vector();
                           v.addElement(machine);
                           v.addElement(new Long(hits));
                           v.addElement(new Long(kb));
                           v.addElement(EVDatePart.intDateToStringDate(datePartString, i));
                           vPrintResult.addElement(v);
                       }

                       daHit.setValue(hits ,j ,k );
                       daHit.setColumnLabel( machine , k );

                       daBytes.setValue(kb , j ,k );
                       daBytes.setColumnLabel( machine , k );
                   }
                   daHit.setRowLabel(EVDatePart.intDateToStringDate(datePartString, i), j);
                   daBytes.setRowLabel(EVDatePart.intDateToStringDate(datePartString, i), j);
                   j++;
                   counterTop--;
               }
           }
       }
       daHit.setName("Number of hit(s)");

       daBytes.setName("Number of Kilobytes(KB) transferred");

        //---------------------------------------------------
        ChartTypeSelector chartType = new ChartTypeSelector();
        // Each chart has its own ChartTypeSelector, set vertical, with setColumnNumber(7) and
        // chart click listening on.
        chartType.addModel(daHit);         
        chartType.setOrientation(ChartTypeSelector.VERTICAL);
        // set columns number near 7
        chartType.setColumnNumber(7);
        chartType.setChartClickListener(true);
        // Emptied first so a repeated getPanel call replaces the old chart rather than adding a
        // second one.
        hitPanel.removeAll();
        hitPanel.add("Center" , chartType.getPanel());
        hitPanel.validate();
        hitPanel.repaint();

        // set columns number near 7
        chartType = new ChartTypeSelector();
        chartType.addModel(daBytes);
        chartType.setOrientation(ChartTypeSelector.VERTICAL);
        chartType.setColumnNumber(7);
        chartType.setChartClickListener(true);
        // The byte panel is refreshed even while hidden, so the down arrow shows current data.
        bytesPanel.removeAll();
        bytesPanel.add("Center" , chartType.getPanel());
        bytesPanel.validate();
        bytesPanel.repaint();

        // Re-lays out this panel so the new charts get sized and drawn.
        validate();
        repaint();
    } //  createSite
    /**
     * Shows the chart panel associated with the pressed arrow.
     * @param e java.awt.event.ActionEvent
     */
    public void actionPerformed(java.awt.event.ActionEvent e) {
        if (e.getSource()instanceof Arrow) {
            AssociatedObject ao = (AssociatedObject)((Arrow)e.getSource()).getObject();
            Panel p = (Panel)ao.getParent();
            Panel ch = (Panel)ao.getObject();
            // Index 1 is the centre chart because buildPanels adds the east arrow panel first.
            // Re-adding the chosen panel puts it back at index 1, so the next press again removes
            // the chart and not the arrows.
            p.remove(1);
            p.add("Center",ch);            
            // Lays out mainPanel again so the swapped-in panel gets its size.
            p.validate();          
        }
    } //  actionPerformed
    /**
     * Method setEndDate
     * @param date
     */
    public void setEndDate(String date) 
    {
        // Unlike the begin date, createSite parses the end date with the pattern MM/dd/yyyy
        // HH:mm:ss.
        endDate = date;
    }
    /**
     * Method getPanel
     * @return Panel
     */
    public Panel getPanel() 
    {
        // Every call rebuilds the charts in place of the previous ones, and refills vPrintResult.
        createSite( gStorage );
        return this;
    }   
    /**
     * Method buildPanels
    */    
    public void buildPanels() 
     {
        // mainPanel uses BorderLayout, with the arrows in the east and the current chart in the
        // centre.
        mainPanel = new Panel(new BorderLayout());
        mainPanel.setBackground(SystemColor.control);
        hitPanel = new Panel(new BorderLayout());
        hitPanel.setBackground(SystemColor.control);
        bytesPanel = new Panel(new BorderLayout());
        bytesPanel.setBackground(SystemColor.control);
        Panel southPanel = new Panel(new BorderLayout());
        southPanel.setBackground(SystemColor.control);

        // add 2 groupbox with arrows
        GroupBox gb = new GroupBox();
        gb.setBackground(java.awt.Color.white);
        // With no layout manager the arrows are placed only by setBounds: a 20 by 56 box holding
        // two 15 by 15 arrows at y 15 and y 31.
        gb.setLayout(null);
        EtchedBorder lb = new EtchedBorder();
        lb.setPercentRounded(20);
        lb.setRaised(true);
        gb.setBorder(lb);
        gb.setBounds(0 , 0 , 20 , 56);
        gb.setBackground(SystemColor.control);
        // Each AssociatedObject links mainPanel to one chart panel, and actionPerformed reads both
        // to decide what to show.
        AssociatedObject ao1 = new AssociatedObject();
        ao1.setParent(mainPanel);
        AssociatedObject ao2 = new AssociatedObject();        
        ao2.setParent(mainPanel);
        Arrow upperArrow = new Arrow(1);
        // The action commands are not consulted by actionPerformed, which finds the panel through
        // the arrow's stored AssociatedObject.
        upperArrow.setActionCommand("UP");
        upperArrow.setArrowColor(java.awt.Color.blue);
        upperArrow.setBackground(SystemColor.control);
        ao1.setObject(hitPanel);
        upperArrow.setObject(ao1);
        upperArrow.addActionListener(this);
        upperArrow.setBounds(2 , 15 , 15 , 15);
        gb.add(upperArrow);
        Arrow downArrow = new Arrow(2);
        downArrow.setActionCommand("DOWN");
        downArrow.setArrowColor(java.awt.Color.blue);
        downArrow.setBackground(SystemColor.control);
        ao2.setObject(bytesPanel);
        downArrow.setObject(ao2);
        downArrow.addActionListener(this);        
        downArrow.setBounds(2 , 31 , 15 , 15);
        gb.add(downArrow);
        
        southPanel.add("South",gb);
        
        // The east panel has to come before the centre one so that the chart ends up at index 1,
        // the index actionPerformed removes.
        mainPanel.add("East" , southPanel);
        // The hit chart is shown first.
        mainPanel.add("Center" , hitPanel);
        add("Center" , mainPanel);
    } //  buildPanels
    
    /**
     * Method getPrintResult
     * @return Vector
     */
    
    public Vector getPrintResult()
    {
        // Returns the field itself, so the next getPanel call clears and refills the Vector a
        // caller holds.
        return vPrintResult;
    }

}  // SiteGraphic
