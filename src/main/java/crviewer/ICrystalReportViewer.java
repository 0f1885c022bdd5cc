/*
 * Java view of the report viewer control's COM interface: each method stands for one member of the
 * control, property reads and writes appear as get/set pairs with a boolean, short, String or
 * Variant value, and the remaining methods are commands taking short or Variant arguments.
 */
package crviewer;

import com.ms.com.IUnknown;
import com.ms.com.Variant;

/**
 * The report viewer control's interface: the members the DrareZa wrapper forwards to.
 */
public interface ICrystalReportViewer extends IUnknown
{
    /**
     * The report source travels as a plain IUnknown in both directions, so this interface fixes no
     * richer type for it.
     */
    IUnknown getReportSource();

    void setReportSource(IUnknown arg);

    void ShowFirstPage();

    int GetCurrentPageNumber();

    /**
     * Views are passed as Variants here and in AddView and CloseView, while GetViewPath takes a
     * short index, the same type that getActiveViewIndex and getViewCount return.
     */
    void ActivateView(Variant pView);

    void ViewReport();

    void AddView(Variant pSrc);

    void ShowNextPage();

    void ShowPreviousPage();

    void CloseView(Variant pView);

    Variant GetViewPath(short index);

    void Refresh();

    void PrintReport();

    void ShowGroup(Variant node);

    void ShowLastPage();

    /**
     * Takes a short page number, though GetCurrentPageNumber returns an int.
     */
    void ShowNthPage(short pageNumber);

    void Zoom(short levelNum);

    void SearchForText(String searchFor);

    /**
     * Each Enable and Display flag is a boolean get/set pair for one property of the control.
     */
    boolean getEnableAnimationCtrl();

    void setEnableAnimationCtrl(boolean arg);

    boolean getEnableCloseButton();

    void setEnableCloseButton(boolean arg);

    boolean getEnableGroupTree();

    void setEnableGroupTree(boolean arg);

    boolean getEnablePrintButton();

    void setEnablePrintButton(boolean arg);

    boolean getEnableProgressControl();

    void setEnableProgressControl(boolean arg);

    boolean getEnableRefreshButton();

    void setEnableRefreshButton(boolean arg);

    boolean getEnableSearchControl();

    void setEnableSearchControl(boolean arg);

    boolean getEnableDrillDown();

    void setEnableDrillDown(boolean arg);

    boolean getEnableStopButton();

    void setEnableStopButton(boolean arg);

    boolean getEnableZoomControl();

    void setEnableZoomControl(boolean arg);

    boolean getDisplayGroupTree();

    void setDisplayGroupTree(boolean arg);

    boolean getDisplayToolbar();

    void setDisplayToolbar(boolean arg);

    /**
     * No setter is declared for this, getIsBusy, getActiveViewIndex or getViewCount, so they can
     * only be read through this interface.
     */
    Variant getTrackCursorInfo();

    boolean getIsBusy();

    /**
     * The selection formula is read and written as a plain String.
     */
    String getSelectionFormula();

    void setSelectionFormula(String arg);

    boolean getDisplayBackgroundEdge();

    void setDisplayBackgroundEdge(boolean arg);

    boolean getEnableNavigationControls();

    void setEnableNavigationControls(boolean arg);

    boolean getEnableToolbar();

    void setEnableToolbar(boolean arg);

    boolean getDisplayTabs();

    void setDisplayTabs(boolean arg);

    boolean getDisplayBorder();

    void setDisplayBorder(boolean arg);

    boolean getEnableSelectExpertButton();

    void setEnableSelectExpertButton(boolean arg);

    short getActiveViewIndex();

    short getViewCount();

    boolean getEnablePopupMenu();

    void setEnablePopupMenu(boolean arg);
}
