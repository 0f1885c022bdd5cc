/*
 * Shows each data model in currentModelsVector as its own chart in a one-row grid, and gives each
 * chart a scrollbar that moves a window of columnNumber columns across its model. Four image
 * buttons switch the chart type and a spinner changes the window width. Callers add models with
 * addModel and then call getPanel, which builds bar charts and hands the model vector to every
 * button; a later button press takes that vector back, and proceedChart rebuilds the grid with the
 * chosen builder. The spinner, the Zoom and Print actions and chart clicks all read the shared
 * fields currentModelsVector, currentChartBuilder, columnNumber and orientation. When double-click
 * handling is on, chartClick stores the clicked cell's labels and value, and mouseClicked shows
 * them in a tooltip.
 */
package ro.ixlano.EVL.Client.MainContainers;

import com.roguewave.blend.button.v2_0.BitmapButton;
import com.roguewave.blend.group.v2_0.GroupBox;
import com.roguewave.blend.spin.v2_0.Spinner;
import com.roguewave.chart.awt.core.v2_2.ChartBuilder;
import com.roguewave.chart.awt.core.v2_2.DataModel;
import com.roguewave.chart.awt.datamodels.v2_2.ScrolledData;
import com.roguewave.chart.awt.standard.v2_2.AreaChart;
import com.roguewave.chart.awt.standard.v2_2.Chart;
import com.roguewave.chart.awt.standard.v2_2.LineChart;
import com.roguewave.chart.awt.standard.v2_2.MultiRowBarChart;
import com.roguewave.chart.awt.standard.v2_2.StackedBarChart;
import com.roguewave.chart.awt.standard.v2_2.events.ChartClickEvent;
import com.roguewave.chart.awt.standard.v2_2.events.ChartClickListener;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.util.Vector;

import ro.ixlano.EVL.Client.Utils.ChartToolTip;
import ro.ixlano.EVL.Client.Utils.EVScrollbar;
import ro.ixlano.EVL.Utils.Constants;

/*
 * Panel with chart type buttons and a column number spinner,
 * showing one scrollable chart per data model
 */
public class ChartTypeSelector extends Panel implements ActionListener,AdjustmentListener,PropertyChangeListener,ChartClickListener,MouseListener
{
  private Panel controlPanel;
  /**
   * Grid that holds one chart panel per model; it is replaced on each rebuild rather than updated.
   */
  private Panel center;
  private BitmapButton barButton, stackedBarButton, lineButton, areaButton;
  public static final int HORIZONTAL = 0;
  public static final int VERTICAL = 1;
  /**
   * Either HORIZONTAL or VERTICAL. It is read only while charts are built, so setOrientation takes
   * effect at the next getPanel or proceedChart.
   */
  private int orientation=VERTICAL;
  private Spinner spinner;

  /**
   * Outside listener that is attached to every chart built after it is set.
   */
  private ChartClickListener clickListener = null;
  /**
   * When true, this panel also listens for chart clicks and mouse clicks on each chart so it can
   * show the double-click tooltip.
   */
  private boolean chartDoubleClickListener = false;
  /*to know the resources for tool tip menu on double click button 1 on a char bar*/
  private String szCurrentColumnLabel = "";
  private String szCurrentRowLabel = "";
  private String szCurrentValue = "";
  private ChartBuilder  currentChartBuilder = null;
  /**
   * Models shown side by side. A button press replaces this with the vector stored in that button.
   */
  private Vector currentModelsVector = new Vector();
  /**
   * Width of the visible column window; the spinner starts at the same value, 7.
   */
  private int columnNumber = 7;
  EVScrollbar scrollbarSouth = null;
  EVScrollbar scrollbarEast = null;
  /**
   * Current offset of the scrolled panel. It is kept so that moving along one axis keeps the
   * position on the other.
   */
  int   pozX = 0, pozY = 0;

  public int getOrientation()
  {
      return this.orientation;
  }

  public void proceedPrint()
  {
    // Only the first model is handed to PrintControl, together with the current builder, column
    // count and orientation. With no models, elementAt(0) throws ArrayIndexOutOfBoundsException.
    new PrintControl((DataModel)currentModelsVector.elementAt(0), currentChartBuilder, columnNumber, orientation);
  }

  public void adjustmentValueChanged(AdjustmentEvent ae)
  {
        EVScrollbar source = (EVScrollbar)ae.getSource();
        Object panel = source.getObject();
        // Each scrollbar carries the object it drives; for chart scrollbars this is the
        // ScrolledData, and the value becomes the first visible column. Example: with 20 columns
        // and a window of 7, the maximum is 20 and the visible amount 7, so values run from 0 to
        // 13.
        if (panel instanceof ScrolledData)
        {
            ScrolledData panelObj = (ScrolledData) panel;
            panelObj.setOffset(ae.getValue());
        }
        // A panel is scrolled by moving it to negative coordinates. A value of 30 moves it to x =
        // -30 and keeps the stored y.
        if (source == scrollbarSouth )
        {
          Panel pan = (Panel) panel;
          pozX = -ae.getValue();
          pan.setLocation(pozX,pozY);
          pan.doLayout();
          pan.validate();
          pan.repaint();
        }
        if (source == scrollbarEast)
        {
          Panel pan = (Panel) panel;
          pozY = -ae.getValue();
          pan.setLocation(pozX,pozY);
          pan.validate();
          pan.repaint();
        }
  }

  public void mouseClicked(MouseEvent e)
  {
    // Only a double click shows the tooltip, built from the cell that chartClick stored. Its
    // screen position is the component's screen origin plus the click offset.
    if(e.getClickCount() == 2)
    {
      ChartToolTip chartToolTip = new ChartToolTip (e.getComponent().getLocationOnScreen().x + e.getX(),
                                                    e.getComponent().getLocationOnScreen().y + e.getY());
      chartToolTip.setLabel(szCurrentColumnLabel);
      chartToolTip.setLabel(" - " + szCurrentRowLabel + " - ");
      chartToolTip.setLabel("Value: " + szCurrentValue);
      chartToolTip.setSleepTime(2000);
      chartToolTip.start();
      // The labels are cleared so that a later double click without a new chart click shows empty
      // text rather than stale values.
      szCurrentColumnLabel = "";
      szCurrentRowLabel = "";
      szCurrentValue = "";
    }
  }

  public void mousePressed(MouseEvent e){}

  public ChartTypeSelector()
  {
    super();
    this.setLayout(new BorderLayout());
    this.setBackground(SystemColor.control);
    // The controls go to the North region; the chart grid is added to the Center later.
    buildControls();
  }

  public void mouseReleased(MouseEvent e){}

  public void updateControlsObject(Vector vector)
  {
    // Every button holds the same model vector, so actionPerformed can restore it as
    // currentModelsVector whichever button is pressed.
    barButton.setObject(vector);
    stackedBarButton.setObject(vector);
    lineButton.setObject(vector);
    areaButton.setObject(vector);
  }

  public void proceedZoom()
  {
    new ZoomControl((DataModel)currentModelsVector.elementAt(0), currentChartBuilder, columnNumber, orientation);
  }

  public void propertyChange(PropertyChangeEvent e)
  {
    if(e.getSource() instanceof Spinner)
    {
        // The spinner value becomes the new column window, and all charts are rebuilt with the
        // current builder.
        columnNumber = ((Spinner)e.getSource()).getValue();
        proceedChart();
    }
  }

  public void actionPerformed(ActionEvent ae)
  {
    if(ae.getSource() instanceof BitmapButton)
    {
      BitmapButton buttonPressed = (BitmapButton)ae.getSource();
      // The button's stored vector replaces the current models, so the charts show whatever vector
      // getPanel last gave the buttons.
      currentModelsVector = (Vector)buttonPressed.getObject();

      if(buttonPressed == barButton)
        currentChartBuilder = new MultiRowBarChart();
      if(buttonPressed == stackedBarButton)
        currentChartBuilder = new StackedBarChart();
      if(buttonPressed == lineButton)
        currentChartBuilder = new LineChart();
      if(buttonPressed == areaButton)
        currentChartBuilder = new AreaChart();

      proceedChart();
    }
    if(ae.getSource() instanceof Button)
    {
      // Plain AWT buttons are told apart by their action command, which defaults to their label.
      if(ae.getActionCommand().equals("Zoom"))
        proceedZoom();

      if(ae.getActionCommand().equals("Print"))
        proceedPrint();

    }
  }

  public void mouseEntered(MouseEvent e){}

  public void mouseExited(MouseEvent e){}

  public void addModel(DataModel model)
  {
      // A model added here shows only after the next getPanel or proceedChart.
      currentModelsVector.addElement(model);
  }

  public void setColumnNumber(int columns)
  {
     columnNumber = columns;
  }

  public int getColumnNumber()
  {
      return columnNumber;
  }

  public void chartClick(ChartClickEvent event)
  {
    // Only the first column and first row in the event are used.
    DataModel clickedModel = event.getDataModel(); // get this model clicked
    /* get column and  row clicked cell */
    int nCol = event.getColumn(0); // occupied column
    int nRow = event.getRow(0); // occupied row
    /* perform actions to associated  resources */
    szCurrentColumnLabel = (clickedModel.getColumnLabel(nCol)); // getColumnLabel
    szCurrentRowLabel = (clickedModel.getRowLabel(nRow));  // getRowLabel
    // Concatenating with an empty string turns the value into text for the tooltip.
    szCurrentValue = "" + clickedModel.getValue(nRow,nCol);
  }

  public void setChartClickListener(Object listener)
  {
    // The argument must be a ChartClickListener or the cast throws ClassCastException. It affects
    // only charts built afterwards.
    clickListener = (ChartClickListener)listener;
  }

  public void setChartClickListener(boolean clickListenerD)
  {
     chartDoubleClickListener = clickListenerD;
  }

  public void setSpinnerValue(int value)
  {
     spinner.setValue(value);
  }

  public Panel getPanel()
  {
    // With no models, the panel is returned with only its controls.
    if(currentModelsVector.size() < 1)
      return this;
    // One grid column per model, so three models sit side by side in three equal cells.
    center = new Panel(new GridLayout(1, currentModelsVector.size()));
    // Giving the vector to the buttons here is what later lets a button press find the models.
    updateControlsObject(currentModelsVector);
    for(int index=0; index < currentModelsVector.size(); index ++)
    {
          ScrolledData scroller = new ScrolledData((DataModel)currentModelsVector.elementAt(index), columnNumber);
          // Each chart here starts as a multi-row bar chart, whatever builder was set before.
          currentChartBuilder = new MultiRowBarChart();
          Chart chart = new Chart(currentChartBuilder, 2, scroller);
          if(clickListener != null)
            chart.addChartClickListener(clickListener);
          if(chartDoubleClickListener){
            chart.addChartClickListener(this);
            chart.addMouseListener(this);
          }
          EVScrollbar theScroller = null;
          // In HORIZONTAL orientation the chart flag is false and the scrollbar is vertical;
          // otherwise the scrollbar is horizontal. Either way its range is 0 to the model's column
          // count, with columnNumber as the visible amount.
          if(orientation == HORIZONTAL)
          {
              chart.setChartOrientation(false);
              theScroller =new EVScrollbar
                  (Scrollbar.VERTICAL,0,columnNumber,0,(((DataModel)currentModelsVector.elementAt(index)).getColumnCount()));
          }
          else
          {
              chart.setChartOrientation(true);
              theScroller =new EVScrollbar
                  (Scrollbar.HORIZONTAL,0,columnNumber,0,(((DataModel)currentModelsVector.elementAt(index)).getColumnCount()));
          }

          chart.setBackground(SystemColor.control);
          chart.setTitleBackgroundColor(SystemColor.control );
          chart.setTitleFont(new Font("Arial", Font.PLAIN, 10));
          chart.setLegendBackgroundColor(SystemColor.control);
          chart.setLegendItemFont(new Font("Arial", Font.PLAIN, 10));
          theScroller.addAdjustmentListener(this);
          // The scrollbar keeps its ScrolledData, so adjustmentValueChanged shifts the right
          // chart.
          theScroller.setObject(scroller);
          Container auxPanel = new Panel(new BorderLayout());
          auxPanel.add("Center", chart);
          if(orientation == HORIZONTAL)
            auxPanel.add("East", theScroller);
          else
            auxPanel.add("South", theScroller);
          center.add(auxPanel);
    }
    // Unlike proceedChart, this step removes no earlier chart area before adding the grid.
    this.add("Center", center);
    return this;
  }

  public void buildControls()
  {
    controlPanel = new Panel();
    controlPanel.setBackground(SystemColor.control);
    // Images come from the images folder under the base directory. Toolkit.getImage loads lazily,
    // so a missing file shows as a blank button rather than raising an error here.
    Image barImage = this.getToolkit().getImage(Constants.EVLBaseDirectory +"images" + File.separator + "chart_bar.gif");
    Image stBarImage = this.getToolkit().getImage(Constants.EVLBaseDirectory +"images" + File.separator + "chart_stBar.gif");
    Image stAreaImage = this.getToolkit().getImage(Constants.EVLBaseDirectory +"images" + File.separator + "chart_stArea.gif");
    Image lineImage = this.getToolkit().getImage(Constants.EVLBaseDirectory +"images" + File.separator + "chart_line.gif");
    Image areaImage = this.getToolkit().getImage(Constants.EVLBaseDirectory +"images" + File.separator + "chart_area.gif");
    GroupBox controlsBox = new GroupBox("Chart types");
    controlsBox.setLayout(new FlowLayout());
    controlsBox.setFont(new Font("Arial", Font.PLAIN, 9));
    barButton = new BitmapButton(barImage, "Bar Chart");
    barButton.setBackground(SystemColor.control);
    barButton.set3DStyle(1);
    barButton.setAlignment(2);
    barButton.setFocusTraversable(true);
    barButton.setBorder(false);
    barButton.setFont(new Font("Arial", Font.PLAIN, 9));
    barButton.addActionListener(this);
    barButton.setBounds(5, 13, 70, 20);
    controlsBox.add(barButton);
    stackedBarButton = new BitmapButton(stBarImage, "Stacked Bar Chart");
    stackedBarButton.setBackground(SystemColor.control);
    stackedBarButton.set3DStyle(1);
    stackedBarButton.setAlignment(2);
    stackedBarButton.setFocusTraversable(true);
    stackedBarButton.setBorder(false);
    stackedBarButton.setFont(new Font("Arial", Font.PLAIN, 9));
    stackedBarButton.addActionListener(this);
    stackedBarButton.setBounds(110, 165, 95, 20);
    controlsBox.add(stackedBarButton);
    lineButton = new BitmapButton(lineImage, "Line Chart");
    lineButton.setBackground(SystemColor.control);
    lineButton.set3DStyle(1);
    lineButton.setAlignment(2);
    lineButton.setFocusTraversable(true);
    lineButton.setBorder(false);
    lineButton.addActionListener(this);
    lineButton.setBounds(70, 12, 70, 20);
    lineButton.setFont(new Font("Arial", Font.PLAIN, 9));
    controlsBox.add(lineButton);
    areaButton = new BitmapButton(areaImage, "Area Chart");
    areaButton.setBackground(SystemColor.control);
    areaButton.set3DStyle(1);
    areaButton.setAlignment(2);
    areaButton.setFocusTraversable(true);
    areaButton.setBorder(false);
    areaButton.addActionListener(this);
    areaButton.setBounds(135, 12, 70, 20);
    areaButton.setFont(new Font("Arial", Font.PLAIN, 9));
    controlsBox.add(areaButton);
    GroupBox numberBox = new GroupBox("Column Number");
    // With a null layout, the spinner is placed by its own bounds.
    numberBox.setLayout(null);
    numberBox.setFont(new Font("Arial", Font.PLAIN, 9));
    numberBox.setBounds(0,0,100,35);
    spinner = new Spinner(5, 20, false);
    // Starts at 7 to match the default columnNumber.
    spinner.setValue(7);
    spinner.setBounds(5,12,85,20);
    spinner.setFont(new Font("Arial", Font.PLAIN, 9));
    // Value changes reach propertyChange, which rebuilds the charts.
    spinner.addPropertyChangeListener(this);
    numberBox.add("Center", spinner);
    controlPanel.add(controlsBox);
    controlPanel.add(numberBox);
    this.add("North", controlPanel);
  }

  public void proceedChart()
  {
    // Rebuilds every chart with currentChartBuilder, and all charts share that one builder
    // instance.
    center = new Panel(new GridLayout(1, currentModelsVector.size()));

    for(int index=0; index < currentModelsVector.size(); index ++)
    {

          ScrolledData scroller = new ScrolledData((DataModel)currentModelsVector.elementAt(index), columnNumber);
          Chart chart = new Chart(currentChartBuilder, 2, scroller);
          if(clickListener != null)
            chart.addChartClickListener(clickListener);
          if(chartDoubleClickListener)
          {
            chart.addChartClickListener(this);
            chart.addMouseListener(this);
          }
          EVScrollbar theScroller = null;
          if(orientation == HORIZONTAL)
          {
              chart.setChartOrientation(false);
              theScroller =new EVScrollbar
                  (Scrollbar.VERTICAL,0,columnNumber,0,(((DataModel)currentModelsVector.elementAt(index)).getColumnCount()));
          }
          else
          {
              chart.setChartOrientation(true);
              theScroller =new EVScrollbar
                  (Scrollbar.HORIZONTAL,0,columnNumber,0,(((DataModel)currentModelsVector.elementAt(index)).getColumnCount()));
          }

          chart.setBackground(SystemColor.control);
          chart.setTitleBackgroundColor(SystemColor.control );
          chart.setTitleFont(new Font("Arial", Font.PLAIN, 10));
          chart.setLegendBackgroundColor(SystemColor.control);
          chart.setLegendItemFont(new Font("Arial", Font.PLAIN, 10));
          theScroller.addAdjustmentListener(this);
          theScroller.setObject(scroller);
          Container auxPanel = new Panel(new BorderLayout());
          auxPanel.add("Center", chart);
          if(orientation == HORIZONTAL)
            auxPanel.add("East", theScroller);
          else
            auxPanel.add("South", theScroller);
          center.add(auxPanel);
          // Each chart starts at its first column, in step with its new scrollbar, which also
          // starts at 0.
          scroller.setOffset(0);
    }
    // drop the previous chart area, if there is one; index 0 is the control panel
    if(this.getComponentCount() == 2) this.remove(1);
    this.add("Center", center);
    // validate lays out the replaced center so the new charts appear.
    this.validate();
  }

  public void setOrientation(int orientation)
  {
      // The value is not checked; any value other than HORIZONTAL is treated as vertical.
      this.orientation = orientation;
  }
}
