/*
 * Opens a separate window that shows a chart larger than the window and lets the user pan and zoom
 * it. The constructor stores the model, builder and column count, then buildChart assembles all
 * widgets before the frame is centered and shown. Two plain scrollbars pan the oversized chart by
 * moving it to negative coordinates inside a null-layout panel. An EVScrollbar pages through data
 * columns by setting the ScrolledData offset, and the zoom buttons grow or shrink the chart by 100
 * pixels per side while resetting the pan.
 */
package ro.ixlano.EVL.Client.MainContainers;

import com.roguewave.blend.border.v2_0.EtchedBorder;
import com.roguewave.blend.group.v2_0.GroupBox;
import com.roguewave.chart.awt.core.v2_2.ChartBuilder;
import com.roguewave.chart.awt.core.v2_2.DataModel;
import com.roguewave.chart.awt.datamodels.v2_2.ScrolledData;
import com.roguewave.chart.awt.standard.v2_2.Chart;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

import ro.ixlano.EVL.Client.Utils.EVScrollbar;
import ro.ixlano.EVL.Client.Utils.WindowCenter;

public class ZoomControl extends Frame implements AdjustmentListener, ActionListener {
    private DataModel model = null;
    /**
     * Number of data columns shown on one page of the ScrolledData, and the page size of the
     * column slider.
     */
    private int columnNumber = 7;
    private ChartBuilder currentChartBuilder = null;
    private int orientation = VERTICAL;

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private Chart chart;

    private Scrollbar sSouth;
    private Scrollbar sEast;

    /**
     * Current chart location inside its panel; it is zero or negative, since panning shifts the
     * chart left and up.
     */
    private int posX = 0;
    private int posY = 0;

    /**
     * Chart size in pixels; zooming changes these by 100 each, and the pan scrollbar ranges are
     * derived from them.
     */
    private int width = 1500;
    private int height = 1000;

    /**
     * Window size, which also serves as the visible area when computing pan ranges.
     */
    private int windowX = 750;
    private int windowY = 550;


    public void adjustmentValueChanged(AdjustmentEvent pE) {

        if (pE.getSource() == sSouth) {
            // The negated scrollbar value moves the chart left, so a larger value reveals more of
            // its right side; the vertical branch does the same for the bottom.
            posX = -sSouth.getValue();
            chart.setLocation(posX, posY);
        }

        if (pE.getSource() == sEast) {
            posY = -sEast.getValue();
            chart.setLocation(posX, posY);
        }
        // This branch is meant for the column slider: its EVScrollbar carries the ScrolledData,
        // whose offset is set to the slider value to page through columns.
        if (pE.getSource() instanceof EVScrollbar) {
            Object scrollable = ((EVScrollbar) pE.getSource()).getObject();
            if (scrollable instanceof ScrolledData) {
                ((ScrolledData) scrollable).setOffset(pE.getValue());
            }
        }
    }

    /**
     * The fields must be set before buildChart, which reads them, and the frame is centered and
     * shown only after all widgets exist.
     */
    public ZoomControl(DataModel model, ChartBuilder cb, int colNumber, int orientation) {
        super("Chart Zoomer");
        this.setSize(windowX, windowY);
        setLayout(new BorderLayout());
        setBackground(SystemColor.control);

        this.model = model;
        this.columnNumber = colNumber;
        this.currentChartBuilder = cb;
        this.orientation = orientation;

        this.buildChart();

        new WindowCenter().center(this);
        this.setVisible(true);
    }


    public void buildChart() {

        ScrolledData data = new ScrolledData(model, columnNumber);

        chart = new Chart(currentChartBuilder, 2, data);
        // AWT scrollbars top out at maximum minus visible amount, so with 7 columns per page over
        // 20 columns the offset runs 0 to 13.
        EVScrollbar sliderX = new EVScrollbar(Scrollbar.HORIZONTAL, /* Make this horizontal */
                0, /* Scrollbar's initial offset */
                columnNumber, /* Number of points to plot on each page */
                0, /* Minimum value */
                model.getColumnCount());
        sliderX.addAdjustmentListener(this);
        sliderX.setObject(data);

        chart.setBounds(posX, posY, width, height);

        Panel leftPanel = new Panel();
        leftPanel.setLayout(null);
        leftPanel.setBounds(0, 0, windowX, windowY);
        leftPanel.setBackground(SystemColor.control);
        leftPanel.add(chart);
        add("Center", leftPanel);

        // The pan range is the chart size minus the window size: 1500 - 750 = 750 horizontally and
        // 1000 - 550 = 450 vertically.
        sSouth = new Scrollbar(Scrollbar.HORIZONTAL, 50, 5, 0, width - windowX);
        sSouth.addAdjustmentListener(this);
        sEast = new Scrollbar(Scrollbar.VERTICAL, 50, 5, 0, height - windowY);
        sEast.addAdjustmentListener(this);

        Panel scrollbarPanel = new Panel(new BorderLayout());
        scrollbarPanel.setBackground(SystemColor.control);
        GroupBox gb = new GroupBox("Chart Adjuster");
        gb.setLayout(new BorderLayout());
        gb.setBackground(SystemColor.control);
        gb.setBorder(new EtchedBorder(true));
        gb.add("Center", sliderX);
        scrollbarPanel.add("Center", gb);
        scrollbarPanel.add("South", sSouth);
        add("South", scrollbarPanel);

        add("East", sEast);

        GroupBox groupControls = new GroupBox("Controls");
        groupControls.setLayout(new FlowLayout());
        groupControls.setBackground(SystemColor.control);
        Button b_1 = new Button("Zoom out -100");
        b_1.setActionCommand("Zoom out");
        b_1.addActionListener(this);
        groupControls.add(b_1);

        Button b_2 = new Button("Zoom in +100");
        b_2.setActionCommand("Zoom in");
        b_2.addActionListener(this);
        groupControls.add(b_2);


        // No action command is set, so AWT uses the label "Close", which actionPerformed checks
        // for.
        Button b_3 = new Button("Close");
        b_3.addActionListener(this);
        groupControls.add(b_3);
        add("North", groupControls);
    }

    /**
     * Both zoom actions send the chart and the pan scrollbars back to the top-left, because the old
     * pan offset may exceed the new scrollbar range.
     */
    public void actionPerformed(ActionEvent evt) {
        if (evt.getActionCommand().equals("Zoom in")) {
            // For example, 1500x1000 becomes 1600x1100, giving pan maxima of 850 and 550.
            width += 100;
            height += 100;
            posX = posY = 0;
            sSouth.setMaximum(width - windowX);
            sEast.setMaximum(height - windowY);
            sSouth.setValue(0);
            sEast.setValue(0);
            chart.setBounds(posX, posY, width, height);
            chart.validate();
        }

        if (evt.getActionCommand().equals("Zoom out")) {
            // The size shrinks only while both sides exceed 100, but the pan reset below runs
            // either way.
            if ((width > 100) && (height > 100)) {
                width -= 100;
                height -= 100;
            }
            posX = posY = 0;
            sSouth.setMaximum(width - windowX);
            sEast.setMaximum(height - windowY);
            sSouth.setValue(0);
            sEast.setValue(0);
            chart.setBounds(posX, posY, width, height);
            chart.validate();
        }

        if (evt.getActionCommand().equals("Close")) {
            this.dispose();
        }
    }

}
