package ro.ixlano.EVL.Client.MainContainers;

import com.roguewave.chart.awt.core.v2_2.ChartBuilder;
import com.roguewave.chart.awt.core.v2_2.DataModel;
import com.roguewave.chart.awt.standard.v2_2.Chart;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.PrintJob;
import java.awt.SystemColor;
import java.util.Properties;

/**
 * Frame used only for printing. The constructor builds the chart, lays it out and starts the print
 * job at once.
 */
public class PrintControl extends Frame
{
    private Chart           chart;
    private DataModel       model = null;
    private int 			columnNumber = 7;
	private ChartBuilder 	currentChartBuilder = null;
    private int orientation = VERTICAL;
    public  static final int HORIZONTAL = 0;
        public static final int VERTICAL   = 1;
    public void printChartMethod()
        {
                Properties props = new Properties();
                String    job    = new String("ChartJ Print Job");
                //Get PrintJob object
                PrintJob pjob = getToolkit().getPrintJob(this, job, props);
                // getPrintJob returns null when the user cancels the print dialog, and then
                // nothing is printed.
                if (pjob != null)
                {
                  // Draw on print canvas "flavored" Graphics
                  Graphics pg = pjob.getGraphics();
                  chart.paint(pg);
                  // Disposing the page graphics sends the page, so this must come before end()
                  // closes the job.
                  pg.dispose();
                  pjob.end();
                }
    }

    /**
         * This is the constructor of the class. It builds the chart from the
         * data model and the chart builder and prints it.
         * @param mod Data model
         * @param chp Chart builder
         * @param columnNumber Index of column labels
         * @param drawMode State of the chart orientation
         */
	public PrintControl(DataModel mod, ChartBuilder chp, int columnNumber, int drawMode){
            setLayout(new BorderLayout());
            setBackground(SystemColor.control);
        model = mod;
        this.columnNumber = columnNumber;
        this.currentChartBuilder = chp;
        orientation = drawMode;

        chart =new Chart(currentChartBuilder,0,model);

        //Center the new chart to this panel
        add(BorderLayout.CENTER, chart);
        // pack lays out the frame so the chart has a size when it is painted onto the page.
        pack();
        printChartMethod();
	}

}
