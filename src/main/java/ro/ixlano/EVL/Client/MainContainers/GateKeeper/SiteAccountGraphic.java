/*
 * Turns an ELAResultSet into two vertical bar charts, one of hits and one of kilobytes per account
 * for each time interval between a begin and an end date. It also keeps a matching list of rows
 * for printing. The constructor lays out a main panel whose centre shows one chart panel, while
 * two arrows on its east side swap the hit and byte panels through actionPerformed. Callers set
 * the data and both dates, then call getPanel(), which runs createChart to refill both chart
 * panels and vPrintResult; getPrintResult() then hands back those rows.
 */
package ro.ixlano.EVL.Client.MainContainers.GateKeeper;

import com.roguewave.blend.border.v2_0.EtchedBorder;
import com.roguewave.blend.button.v2_0.Arrow;
import com.roguewave.blend.group.v2_0.GroupBox;
import com.roguewave.chart.awt.datamodels.v2_2.DataAdaptor;

import java.awt.BorderLayout;
import java.awt.Panel;
import java.awt.SystemColor;
import java.util.Vector;

import ro.ixlano.EVL.Client.MainContainers.AssociatedObject;
import ro.ixlano.EVL.Client.MainContainers.ChartTypeSelector;
import ro.ixlano.EVL.Client.Utils.AccountsPerIntervalWrapper;
import ro.ixlano.EVL.DataProcessing.ELAResultSet;
import ro.ixlano.EVL.Utils.Constants;
import ro.ixlano.java.components.utils.datepart.EVDatePart;

/** Panel with hit and byte charts per account and interval; two arrows switch between the charts.
*/
public class SiteAccountGraphic extends java.awt.Panel implements java.awt.event.ActionListener
{
    /**
     * Result set given to setData() and read only when getPanel() builds the charts.
     */
    private ELAResultSet         graphS;
    /**
     * Begin date, parsed by createChart with the pattern MM/dd/yyyy, while the end date is parsed
     * with MM/dd/yyyy HH:mm:ss, so the two setters expect different text forms.
     */
    private String beginDate = null;
    private String endDate   = null;

    /**
     * Created once by buildPanels(). hitPanel and bytesPanel are emptied and refilled on every
     * createChart call, and mainPanel shows one of them in its centre.
     */
    private Panel                mainPanel , hitPanel , bytesPanel;

    /**
     * Rows collected for printing: each entry is a Vector of name, hit count as Long, KB count as
     * Long and the interval label. Every getPanel() call fills it anew.
     */
    public Vector vPrintResult = new Vector();


    public void setBeginDate(String date)
    {
        beginDate = date;
    }


    public SiteAccountGraphic()
     {
         super();

                 setLayout(new BorderLayout());
                 setBackground(SystemColor.control);
                buildPanels();          
     }

    public void setData(Object data) {
        // The cast throws ClassCastException here, not at chart time, for anything that is not an
        // ELAResultSet.
        graphS = (ELAResultSet)data;
    }
    
    public void setEndDate(String date)
    {
        endDate = date;
    }
    /**
     * Shows the chart panel associated with the pressed arrow.
     * @param e
     */
    public void actionPerformed(java.awt.event.ActionEvent e) {
        if (e.getSource()instanceof Arrow) {
            AssociatedObject ao = (AssociatedObject)((Arrow)e.getSource()).getObject();
            Panel p = (Panel)ao.getParent();
            Panel ch = (Panel)ao.getObject();
            // Index 1 is the centre chart because buildPanels adds the east arrow panel to
            // mainPanel before the chart. Removing it and adding the chosen panel keeps that
            // order, so the next press again removes the chart and not the arrows.
            p.remove(1);
            p.add("Center",ch);            
            // Re-lays out mainPanel so the newly added panel gets its size and shows.
            p.validate();          
        }
    } //  actionPerformed

    /**
     * Method createChart
     * @param graph
    */
    public void createChart(ELAResultSet graph) {
        // Cleared first so print rows from an earlier call do not mix with this one.
        vPrintResult.removeAllElements();
        AccountsPerIntervalWrapper accountWrapper = new AccountsPerIntervalWrapper( graph );

        Vector accounts = accountWrapper.getAccountsVector();

        // The unit (such as "h") and the interval numbers all come from EVDatePart. intervalFrom
        // and intervalTo are the positions of the begin and end dates in that unit. The wrapped
        // branch below treats superiorInterval as the last position before the numbering restarts
        // at 1.
        String datePartString = EVDatePart.datepartString(endDate , beginDate , "MM/dd/yyyy HH:mm:ss" , "MM/dd/yyyy");
        int superiorInterval = EVDatePart.superiorInterval(endDate , beginDate , "MM/dd/yyyy HH:mm:ss" , "MM/dd/yyyy") ;
        int intervalFrom = EVDatePart.timeInterval(beginDate , "MM/dd/yyyy" , datePartString );
        int intervalTo = EVDatePart.timeInterval(endDate , "MM/dd/yyyy HH:mm:ss" , datePartString );
        // For an hourly unit the range is forced to run to hour 23, whatever hour endDate holds.
        if (datePartString.equals("h"))
            intervalTo = 23;

        // Each adaptor is a grid with one row per interval and one column per account; rows are
        // filled in order through j, starting at 0.
        DataAdaptor daHit = new DataAdaptor( EVDatePart.intervalDifference(endDate , beginDate , "MM/dd/yyyy HH:mm:ss" , "MM/dd/yyyy") , accounts.size());
        DataAdaptor daBytes = new DataAdaptor( EVDatePart.intervalDifference(endDate , beginDate , "MM/dd/yyyy HH:mm:ss" , "MM/dd/yyyy") , accounts.size() );
        String account;
        int    hits = 0;
        int    kb = 0;


        // counter for print top
        int counterTop = Constants.topNR;
        //
        int j = 0;
       // When the begin position is not after the end position, the intervals run straight from
       // intervalFrom to intervalTo. Otherwise the range crosses the end of the numbering and is
       // walked in two parts in the else branch.
       if ( intervalFrom <= intervalTo )
       {
           for (int i = intervalFrom ; i <= intervalTo ; i++)
           {
               for (int k = 0; k < accounts.size() ; k ++)
               {
                   hits = 0;
                   kb = 0;
                   account = (String) accounts.elementAt(k);
                   // getAccountNrPerIntervalKB supplies the hit count and
                   // getAccountSizePerIntervalKB the KB size, both for this account at interval
                   // position i.
                   hits = accountWrapper.getAccountNrPerIntervalKB( account , i );
                   kb = accountWrapper.getAccountSizePerIntervalKB( account , i );

                    // counterTop drops by one per interval, not per account, so print rows are
                    // kept for the first Constants.topNR intervals with every account in each. If
                    // topNR were 3, two accounts over five intervals would give six rows.
                    if (counterTop > 0)
                    {
                        Vector v = new Vector();
                        v.addElement(account);
                        v.addElement(new Long(hits));
                        v.addElement(new Long(kb));
                        v.addElement(EVDatePart.intDateToStringDate(datePartString, i));
                        vPrintResult.addElement(v);
                    }

                    daHit.setValue(hits ,j ,k );
                    // Column labels are rewritten with the same account name on every interval.
                    // With no accounts the inner loop does nothing, rows still get labels and
                    // vPrintResult stays empty.
                    daHit.setColumnLabel(account , k);

                    daBytes.setValue(kb , j ,k );
                    daBytes.setColumnLabel(account , k);
               }
               // The row label is the interval number turned back into text in the current unit,
               // the same text stored in the print rows.
               daHit.setRowLabel(EVDatePart.intDateToStringDate(datePartString, i), j);
               daBytes.setRowLabel(EVDatePart.intDateToStringDate(datePartString, i), j);
               j++;
               counterTop--;
           }
       }
       else
       {
           // First part of a wrapped range, from the begin position up to superiorInterval. With
           // intervalFrom 10, superiorInterval 12 and intervalTo 2, the rows are 10, 11, 12, then
           // 1, 2, written to j 0 to 4.
           for (int i = intervalFrom ; i <= superiorInterval ; i++)
           {

               for (int k = 0; k < accounts.size() ; k ++)
               {
                   hits = 0;
                   kb = 0;
                   account = (String) accounts.elementAt(k);
                   hits = accountWrapper.getAccountNrPerIntervalKB( account , i );
                   kb = accountWrapper.getAccountSizePerIntervalKB( account , i );

                    if (counterTop > 0)
                    {
                        Vector v = new Vector();
                        v.addElement(account);
                        v.addElement(new Long(hits));
                        v.addElement(new Long(kb));
                        v.addElement(EVDatePart.intDateToStringDate(datePartString, i));
                        vPrintResult.addElement(v);
                    }

                    daHit.setValue(hits ,j ,k );
                    daHit.setColumnLabel(account , k);

                    daBytes.setValue(kb , j ,k );
                    daBytes.setColumnLabel(account , k);
               }
               daHit.setRowLabel(EVDatePart.intDateToStringDate(datePartString, i), j);
               daBytes.setRowLabel(EVDatePart.intDateToStringDate(datePartString, i), j);
               j++;
               counterTop--;
           }
           if (intervalTo < intervalFrom)
           {
               // The second part restarts at 1, not 0, and j carries on from where the first part
               // stopped, so the grid rows stay contiguous.
               for (int i = 1 ; i <= intervalTo ; i++)
               {
                   for (int k = 0; k < accounts.size() ; k ++)
                   {
                       hits = 0;
                       kb = 0;
                       account = (String) accounts.elementAt(k);
                       hits = accountWrapper.getAccountNrPerIntervalKB( account , i );
                       kb = accountWrapper.getAccountSizePerIntervalKB( account , i );

                       if (counterTop > 0)
                        {
                            Vector v = new Vector();
                            v.addElement(account);
                            v.addElement(new Long(hits));
                            v.addElement(new Long(kb));
                            v.addElement(EVDatePart.intDateToStringDate(datePartString, i));
                            vPrintResult.addElement(v);
                        }

                       daHit.setValue(hits ,j ,k );
                       daHit.setColumnLabel(account , k);

                       daBytes.setValue(kb , j ,k );
                       daBytes.setColumnLabel(account , k);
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

        //----------------------------------------------------------------
        ChartTypeSelector chartType = new ChartTypeSelector();
        // Each chart gets its own ChartTypeSelector, set vertical, with setColumnNumber(7) and
        // chart click listening turned on.
        chartType.addModel(daHit);
        chartType.setOrientation(ChartTypeSelector.VERTICAL);
        // set columns number near 7
        chartType.setColumnNumber(7);
        chartType.setChartClickListener(true);
        // Emptied before adding, so repeated getPanel calls replace the old chart instead of
        // stacking a second one in the centre.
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

        // The byte panel is refreshed even while hidden, so switching to it with the arrow shows
        // the current data.
        bytesPanel.removeAll();
        bytesPanel.add("Center" , chartType.getPanel());
        bytesPanel.validate();
        bytesPanel.repaint();

        // Re-lays out this panel so both new charts get sized and drawn.
        validate();
        repaint();
    } //  createChart

    /**
     * Every call rebuilds the charts from the data given to setData() and puts them in place of
     * the previous ones in the chart panels.
     */
    public Panel getPanel() {
        createChart( graphS );
        return this;
    }
    /**
     * Method buildPanels
    */
    public void buildPanels() {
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
        // With a null layout the arrows are placed only by their setBounds values: a 20 by 56 box
        // holding two 15 by 15 arrows at y 15 and y 31.
        gb.setLayout(null);
        EtchedBorder lb = new EtchedBorder();
        lb.setPercentRounded(20);
        lb.setRaised(true);
        gb.setBorder(lb);
        gb.setBounds(0 , 0 , 20 , 56);
        gb.setBackground(SystemColor.control);
        // Each AssociatedObject pairs mainPanel with one chart panel; actionPerformed reads both
        // to know which panel goes where.
        AssociatedObject ao1 = new AssociatedObject();
        ao1.setParent(mainPanel);
        AssociatedObject ao2 = new AssociatedObject();        
        ao2.setParent(mainPanel);
        Arrow upperArrow = new Arrow(1);
        // actionPerformed does not read the action commands. It finds the target panel through the
        // AssociatedObject stored on the arrow.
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
        
        // The east panel must be added before the centre one so that the chart sits at index 1,
        // the index actionPerformed removes.
        mainPanel.add("East" , southPanel);
        // The hit chart is the one shown first.
        mainPanel.add("Center" , hitPanel);
        add("Center" , mainPanel);
    }

    public Vector getPrintResult()
    {
        // Returns the field itself, so a later getPanel call clears and refills the Vector a
        // caller is holding.
        return vPrintResult;
    }


} // SiteAccountGraphic
