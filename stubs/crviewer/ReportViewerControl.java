// Stand-in for the report viewer ActiveX control (CLSID {C4847596-972C-11D0-9567-00A0C9273C2A})
// that AxHost.getOcx() hands to crviewer.DrareZa: a plain AWT component that shows the pages of the
// bound report (jalbetra.LocalReport stand-in: title, subject, comments, column names and rows)
// one at a time as text, with first/previous/next/last page buttons. A page button fires its
// event to the sinks connected through ConnectionPointCookie; unless a sink clears useDefault[0],
// the viewer then shows the page the button asked for. PrintReport hands the pages to the
// PrinterDevice stand-in; with no report bound it has nothing to print. The members DrareZa
// forwards but nothing calls are not supported.
package crviewer;

import com.ms.com.ConnectionPointSource;
import com.ms.com.IUnknown;
import com.ms.com.Variant;

import jalbetra.LocalReport;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Panel;
import java.awt.TextArea;
import java.util.ArrayList;
import java.util.List;

public class ReportViewerControl extends Panel implements ICrystalReportViewer, ConnectionPointSource
{
    private final List<_ICRViewerEvents> sinks = new ArrayList<_ICRViewerEvents>();
    private final TextArea page = new TextArea("", 0, 0, TextArea.SCROLLBARS_BOTH);
    private IUnknown reportSource;
    private List<String[]> pages = new ArrayList<String[]>();
    private int current;

    public ReportViewerControl()
    {
        super(new BorderLayout());
        Panel toolbar = new Panel(new FlowLayout(FlowLayout.LEFT));
        toolbar.add(pageButton("|<", FIRST));
        toolbar.add(pageButton("<", PREVIOUS));
        toolbar.add(pageButton(">", NEXT));
        toolbar.add(pageButton(">|", LAST));
        add(toolbar, BorderLayout.NORTH);
        page.setEditable(false);
        page.setBackground(Color.WHITE);
        page.setFont(new Font(Font.MONOSPACED, Font.PLAIN, 12));
        add(page, BorderLayout.CENTER);
    }

    public void setReportSource(IUnknown source)
    {
        reportSource = source;
    }

    /**
     * Lays out the bound report and shows its first page.
     */
    public void ViewReport()
    {
        pages = ((LocalReport) reportSource).getPages();
        showPage(0);
    }

    public void PrintReport()
    {
        if (reportSource == null)
            return;
        new PrinterDevice().print(((LocalReport) reportSource).getFilePath(), pages);
    }

    public void ShowFirstPage()
    {
        showPage(0);
    }

    public void ShowLastPage()
    {
        showPage(pages.size() - 1);
    }

    public void ShowNextPage()
    {
        showPage(current + 1);
    }

    public void ShowPreviousPage()
    {
        showPage(current - 1);
    }

    public void advise(Class eventItf, Object sink)
    {
        if (eventItf != _ICRViewerEvents.class)
        {
            throw new RuntimeException("No connection point for " + eventItf.getName());
        }
        synchronized (sinks)
        {
            sinks.add((_ICRViewerEvents) sink);
        }
    }

    public void unadvise(Class eventItf, Object sink)
    {
        synchronized (sinks)
        {
            sinks.remove(sink);
        }
    }

    private static final int FIRST = 0;
    private static final int PREVIOUS = 1;
    private static final int NEXT = 2;
    private static final int LAST = 3;

    private Button pageButton(String label, final int which)
    {
        Button b = new Button(label);
        b.addActionListener(e -> pageButtonClicked(which));
        return b;
    }

    /**
     * The page asked for is taken before the event, so a sink that moves the page itself and
     * leaves useDefault set does not move it twice.
     */
    private void pageButtonClicked(int which)
    {
        if (pages.isEmpty())
        {
            return;
        }
        int target = which == FIRST ? 0 : which == PREVIOUS ? current - 1
            : which == NEXT ? current + 1 : pages.size() - 1;
        boolean[] useDefault = { true };
        List<_ICRViewerEvents> connected;
        synchronized (sinks)
        {
            connected = new ArrayList<_ICRViewerEvents>(sinks);
        }
        for (_ICRViewerEvents sink : connected)
        {
            switch (which)
            {
                case FIRST:
                    sink.FirstPageButtonClicked(useDefault);
                    break;
                case PREVIOUS:
                    sink.PrevPageButtonClicked(useDefault);
                    break;
                case NEXT:
                    sink.NextPageButtonClicked(useDefault);
                    break;
                default:
                    sink.LastPageButtonClicked(useDefault);
            }
        }
        if (useDefault[0])
        {
            showPage(target);
        }
    }

    /**
     * Shows page index (0-based) when there is such a page.
     */
    private void showPage(int index)
    {
        if (index >= 0 && index < pages.size())
        {
            current = index;
        }
        page.setText(pages.isEmpty() ? "" : String.join("\n", pages.get(current)));
        page.setCaretPosition(0);
    }

    private static RuntimeException notSupported(String member)
    {
        return new UnsupportedOperationException(member + " is not supported by the viewer stand-in");
    }

    /**
     * The source stored by setReportSource cannot be read back here, because this getter throws;
     * in the Crystal Reports viewer control, ReportSource is a property that can be read as well
     * as set.
     */
    public IUnknown getReportSource()
    {
        throw notSupported("getReportSource");
    }

    /**
     * This throws here, although the stub keeps the shown page in current. The Crystal Reports
     * viewer returns the number of the page it is showing.
     */
    public int GetCurrentPageNumber()
    {
        throw notSupported("GetCurrentPageNumber");
    }

    public void ActivateView(Variant pView)
    {
        throw notSupported("ActivateView");
    }

    public void AddView(Variant pSrc)
    {
        throw notSupported("AddView");
    }

    public void CloseView(Variant pView)
    {
        throw notSupported("CloseView");
    }

    public Variant GetViewPath(short index)
    {
        throw notSupported("GetViewPath");
    }

    /**
     * This throws here, unlike the Crystal Reports viewer, which reloads the report's data and
     * redraws the view.
     */
    public void Refresh()
    {
        throw notSupported("Refresh");
    }

    public void ShowGroup(Variant node)
    {
        throw notSupported("ShowGroup");
    }

    /**
     * This throws here, unlike the Crystal Reports viewer, which moves to the page with the given
     * number; the only page moves this stub supports are first, previous, next and last.
     */
    public void ShowNthPage(short pageNumber)
    {
        throw notSupported("ShowNthPage");
    }

    /**
     * This throws here, unlike the Crystal Reports viewer, which sets the zoom level of the view;
     * this stub draws pages as text in one fixed font.
     */
    public void Zoom(short levelNum)
    {
        throw notSupported("Zoom");
    }

    public void SearchForText(String searchFor)
    {
        throw notSupported("SearchForText");
    }

    public boolean getEnableAnimationCtrl()
    {
        throw notSupported("getEnableAnimationCtrl");
    }

    public void setEnableAnimationCtrl(boolean arg)
    {
        throw notSupported("setEnableAnimationCtrl");
    }

    public boolean getEnableCloseButton()
    {
        throw notSupported("getEnableCloseButton");
    }

    public void setEnableCloseButton(boolean arg)
    {
        throw notSupported("setEnableCloseButton");
    }

    public boolean getEnableGroupTree()
    {
        throw notSupported("getEnableGroupTree");
    }

    public void setEnableGroupTree(boolean arg)
    {
        throw notSupported("setEnableGroupTree");
    }

    public boolean getEnablePrintButton()
    {
        throw notSupported("getEnablePrintButton");
    }

    public void setEnablePrintButton(boolean arg)
    {
        throw notSupported("setEnablePrintButton");
    }

    public boolean getEnableProgressControl()
    {
        throw notSupported("getEnableProgressControl");
    }

    public void setEnableProgressControl(boolean arg)
    {
        throw notSupported("setEnableProgressControl");
    }

    public boolean getEnableRefreshButton()
    {
        throw notSupported("getEnableRefreshButton");
    }

    public void setEnableRefreshButton(boolean arg)
    {
        throw notSupported("setEnableRefreshButton");
    }

    public boolean getEnableSearchControl()
    {
        throw notSupported("getEnableSearchControl");
    }

    public void setEnableSearchControl(boolean arg)
    {
        throw notSupported("setEnableSearchControl");
    }

    public boolean getEnableDrillDown()
    {
        throw notSupported("getEnableDrillDown");
    }

    public void setEnableDrillDown(boolean arg)
    {
        throw notSupported("setEnableDrillDown");
    }

    public boolean getEnableStopButton()
    {
        throw notSupported("getEnableStopButton");
    }

    public void setEnableStopButton(boolean arg)
    {
        throw notSupported("setEnableStopButton");
    }

    public boolean getEnableZoomControl()
    {
        throw notSupported("getEnableZoomControl");
    }

    public void setEnableZoomControl(boolean arg)
    {
        throw notSupported("setEnableZoomControl");
    }

    public boolean getDisplayGroupTree()
    {
        throw notSupported("getDisplayGroupTree");
    }

    public void setDisplayGroupTree(boolean arg)
    {
        throw notSupported("setDisplayGroupTree");
    }

    public boolean getDisplayToolbar()
    {
        throw notSupported("getDisplayToolbar");
    }

    public void setDisplayToolbar(boolean arg)
    {
        throw notSupported("setDisplayToolbar");
    }

    public Variant getTrackCursorInfo()
    {
        throw notSupported("getTrackCursorInfo");
    }

    public boolean getIsBusy()
    {
        throw notSupported("getIsBusy");
    }

    public String getSelectionFormula()
    {
        throw notSupported("getSelectionFormula");
    }

    public void setSelectionFormula(String arg)
    {
        throw notSupported("setSelectionFormula");
    }

    public boolean getDisplayBackgroundEdge()
    {
        throw notSupported("getDisplayBackgroundEdge");
    }

    public void setDisplayBackgroundEdge(boolean arg)
    {
        throw notSupported("setDisplayBackgroundEdge");
    }

    public boolean getEnableNavigationControls()
    {
        throw notSupported("getEnableNavigationControls");
    }

    public void setEnableNavigationControls(boolean arg)
    {
        throw notSupported("setEnableNavigationControls");
    }

    public boolean getEnableToolbar()
    {
        throw notSupported("getEnableToolbar");
    }

    public void setEnableToolbar(boolean arg)
    {
        throw notSupported("setEnableToolbar");
    }

    public boolean getDisplayTabs()
    {
        throw notSupported("getDisplayTabs");
    }

    public void setDisplayTabs(boolean arg)
    {
        throw notSupported("setDisplayTabs");
    }

    public boolean getDisplayBorder()
    {
        throw notSupported("getDisplayBorder");
    }

    public void setDisplayBorder(boolean arg)
    {
        throw notSupported("setDisplayBorder");
    }

    public boolean getEnableSelectExpertButton()
    {
        throw notSupported("getEnableSelectExpertButton");
    }

    public void setEnableSelectExpertButton(boolean arg)
    {
        throw notSupported("setEnableSelectExpertButton");
    }

    public short getActiveViewIndex()
    {
        throw notSupported("getActiveViewIndex");
    }

    public short getViewCount()
    {
        throw notSupported("getViewCount");
    }

    public boolean getEnablePopupMenu()
    {
        throw notSupported("getEnablePopupMenu");
    }

    public void setEnablePopupMenu(boolean arg)
    {
        throw notSupported("setEnablePopupMenu");
    }
}
