/*
 * Wraps an ActiveX report viewer control in a WFC AxHost so Java code can call it, read and set
 * its flags, and receive its events. The constructor gives AxHost a class id string.
 * attachInterfaces then casts the hosted control to the crviewer viewer interface, stores it in
 * ocx and builds a DrareZaEventMulticaster. createSink registers that multicaster on the control's
 * _ICRViewerEvents connection point, and detachSink disconnects it again. Every other instance
 * method either forwards in one synchronized line to ocx or adds or removes a delegate in one of
 * 24 package-visible handler fields. The nested ClassInfo describes 18 boolean properties and 24
 * events to WFC, and caches each Class it needs in a static field on first use.
 */
package crviewer.DrareZa;

import com.ms.wfc.core.EventInfo;
import com.ms.wfc.core.IAttributes;
import com.ms.wfc.core.IEvents;
import com.ms.wfc.core.IProperties;
import com.ms.wfc.ui.AxHost;

/**
 * Instances keep three pieces of state: ocx, eventMulticaster and connectionCookie. The AxHost
 * hooks further down set them, not the constructor, so a freshly constructed object cannot yet
 * forward any call to the control.
 */
public class DrareZa extends AxHost
{
   /**
    * Typed reference to the hosted control, and the target of every wrapper method. It stays null
    * until attachInterfaces assigns it, so a wrapper called earlier throws NullPointerException.
    */
   private crviewer.ICrystalReportViewer ocx;

   /**
    * Sink object built in attachInterfaces with a back reference to this host. createSink hands it
    * to the connection point, so it has to exist before createSink runs.
    */
   private DrareZaEventMulticaster eventMulticaster;

   /**
    * Handle to the event connection. createSink sets it and detachSink disconnects through it and
    * then clears it. Losing this reference while connected would leave no way to call disconnect
    * from this class.
    */
   private com.ms.com.ConnectionPointCookie connectionCookie;

   //@visbean 
   public synchronized com.ms.com.IUnknown getReportSource()
   {
      // Returns the raw IUnknown the control reports as its source. Nothing is wrapped, cached or
      // null-checked on the Java side, so each call asks the control again.
      return ocx.getReportSource();
   }

   //@visbean 
   public synchronized void setReportSource( com.ms.com.IUnknown arg )
   {
      // The COM object goes straight to the control and is not kept in any field here, so
      // getReportSource always reads back the control's own value rather than a Java copy.
      ocx.setReportSource(arg);
   }

   //@method
   public synchronized void ShowFirstPage()
   {
      // Synchronized on this host, like every wrapper. A page command therefore cannot interleave
      // with attachInterfaces reassigning ocx on another thread.
      ocx.ShowFirstPage();
   }

   /**
    * Event sets for the OCX events
    */

   CloseButtonClickedHandler onCloseButtonClicked;

   /**
    * combine returns the general delegate type, so the cast restores the handler type the field is
    * declared with. The same read, combine and write-back pattern repeats for every event below.
    * The field is read and then written, which is why the method is synchronized: without it, two
    * threads adding at once could each combine with the same old chain and one handler would be
    * lost.
    */
   public synchronized void addOnCloseButtonClicked( crviewer.DrareZa.CloseButtonClickedHandler value )
   {
      // The current field value goes in as the first operand, so the new handler joins whatever
      // chain is already stored instead of replacing it.
      onCloseButtonClicked = (crviewer.DrareZa.CloseButtonClickedHandler) com.ms.lang.Delegate.combine( onCloseButtonClicked, value );
   }

   /**
    * Mirror of addOnCloseButtonClicked. remove works on the chain held in this one field, and no
    * other member of this class keeps a copy of the registered handlers.
    */
   public synchronized void removeOnCloseButtonClicked( crviewer.DrareZa.CloseButtonClickedHandler value )
   {
      onCloseButtonClicked = (crviewer.DrareZa.CloseButtonClickedHandler) com.ms.lang.Delegate.remove( onCloseButtonClicked, value );
   }

   /**
    * Package-private, like every handler field here, so other classes in crviewer.DrareZa can read
    * the current chain directly. Within this class, the matching add and remove methods are the
    * only writers.
    */
   FirstPageButtonClickedHandler onFirstPageButtonClicked;

   /**
    * Same combine pattern as the close-button pair. The value argument is not checked before
    * combine, so a null argument is handled however Delegate.combine handles it.
    */
   public synchronized void addOnFirstPageButtonClicked( crviewer.DrareZa.FirstPageButtonClickedHandler value )
   {
      onFirstPageButtonClicked = (crviewer.DrareZa.FirstPageButtonClickedHandler) com.ms.lang.Delegate.combine( onFirstPageButtonClicked, value );
   }

   /**
    * To detach a handler, pass the delegate that was added. Matching is done by Delegate.remove
    * against the chain stored in onFirstPageButtonClicked.
    */
   public synchronized void removeOnFirstPageButtonClicked( crviewer.DrareZa.FirstPageButtonClickedHandler value )
   {
      onFirstPageButtonClicked = (crviewer.DrareZa.FirstPageButtonClickedHandler) com.ms.lang.Delegate.remove( onFirstPageButtonClicked, value );
   }

   /**
    * Holds the last-page chain. None of the wrapper methods such as ShowLastPage reads this field;
    * calling them does not invoke these handlers from Java.
    */
   LastPageButtonClickedHandler onLastPageButtonClicked;

   public synchronized void addOnLastPageButtonClicked( crviewer.DrareZa.LastPageButtonClickedHandler value )
   {
      onLastPageButtonClicked = (crviewer.DrareZa.LastPageButtonClickedHandler) com.ms.lang.Delegate.combine( onLastPageButtonClicked, value );
   }

   public synchronized void removeOnLastPageButtonClicked( crviewer.DrareZa.LastPageButtonClickedHandler value )
   {
      onLastPageButtonClicked = (crviewer.DrareZa.LastPageButtonClickedHandler) com.ms.lang.Delegate.remove( onLastPageButtonClicked, value );
   }

   /**
    * Each event owns its own field, so adding a handler here has no effect on the next-page chain
    * or any other.
    */
   PrevPageButtonClickedHandler onPrevPageButtonClicked;

   public synchronized void addOnPrevPageButtonClicked( crviewer.DrareZa.PrevPageButtonClickedHandler value )
   {
      onPrevPageButtonClicked = (crviewer.DrareZa.PrevPageButtonClickedHandler) com.ms.lang.Delegate.combine( onPrevPageButtonClicked, value );
   }

   public synchronized void removeOnPrevPageButtonClicked( crviewer.DrareZa.PrevPageButtonClickedHandler value )
   {
      onPrevPageButtonClicked = (crviewer.DrareZa.PrevPageButtonClickedHandler) com.ms.lang.Delegate.remove( onPrevPageButtonClicked, value );
   }

   NextPageButtonClickedHandler onNextPageButtonClicked;

   public synchronized void addOnNextPageButtonClicked( crviewer.DrareZa.NextPageButtonClickedHandler value )
   {
      onNextPageButtonClicked = (crviewer.DrareZa.NextPageButtonClickedHandler) com.ms.lang.Delegate.combine( onNextPageButtonClicked, value );
   }

   public synchronized void removeOnNextPageButtonClicked( crviewer.DrareZa.NextPageButtonClickedHandler value )
   {
      onNextPageButtonClicked = (crviewer.DrareZa.NextPageButtonClickedHandler) com.ms.lang.Delegate.remove( onNextPageButtonClicked, value );
   }

   /**
    * Chain for the go-to-page event. Its name and handler class line up with
    * GoToPageNClickedEventInfo in ClassInfo, which registers the name goToPageNClicked.
    */
   GoToPageNClickedHandler onGoToPageNClicked;

   /**
    * Adds to onGoToPageNClicked only. The ShowNthPage wrapper is a separate call path into the
    * control and does not touch this field.
    */
   public synchronized void addOnGoToPageNClicked( crviewer.DrareZa.GoToPageNClickedHandler value )
   {
      onGoToPageNClicked = (crviewer.DrareZa.GoToPageNClickedHandler) com.ms.lang.Delegate.combine( onGoToPageNClicked, value );
   }

   public synchronized void removeOnGoToPageNClicked( crviewer.DrareZa.GoToPageNClickedHandler value )
   {
      onGoToPageNClicked = (crviewer.DrareZa.GoToPageNClickedHandler) com.ms.lang.Delegate.remove( onGoToPageNClicked, value );
   }

   StopButtonClickedHandler onStopButtonClicked;

   public synchronized void addOnStopButtonClicked( crviewer.DrareZa.StopButtonClickedHandler value )
   {
      onStopButtonClicked = (crviewer.DrareZa.StopButtonClickedHandler) com.ms.lang.Delegate.combine( onStopButtonClicked, value );
   }

   public synchronized void removeOnStopButtonClicked( crviewer.DrareZa.StopButtonClickedHandler value )
   {
      onStopButtonClicked = (crviewer.DrareZa.StopButtonClickedHandler) com.ms.lang.Delegate.remove( onStopButtonClicked, value );
   }

   /**
    * Refresh-button chain. The Refresh wrapper method goes to ocx and never reads this field.
    */
   RefreshButtonClickedHandler onRefreshButtonClicked;

   public synchronized void addOnRefreshButtonClicked( crviewer.DrareZa.RefreshButtonClickedHandler value )
   {
      onRefreshButtonClicked = (crviewer.DrareZa.RefreshButtonClickedHandler) com.ms.lang.Delegate.combine( onRefreshButtonClicked, value );
   }

   public synchronized void removeOnRefreshButtonClicked( crviewer.DrareZa.RefreshButtonClickedHandler value )
   {
      onRefreshButtonClicked = (crviewer.DrareZa.RefreshButtonClickedHandler) com.ms.lang.Delegate.remove( onRefreshButtonClicked, value );
   }

   /**
    * Print-button chain. PrintReport forwards to ocx only, so calling it does not run these
    * handlers from Java.
    */
   PrintButtonClickedHandler onPrintButtonClicked;

   public synchronized void addOnPrintButtonClicked( crviewer.DrareZa.PrintButtonClickedHandler value )
   {
      onPrintButtonClicked = (crviewer.DrareZa.PrintButtonClickedHandler) com.ms.lang.Delegate.combine( onPrintButtonClicked, value );
   }

   public synchronized void removeOnPrintButtonClicked( crviewer.DrareZa.PrintButtonClickedHandler value )
   {
      onPrintButtonClicked = (crviewer.DrareZa.PrintButtonClickedHandler) com.ms.lang.Delegate.remove( onPrintButtonClicked, value );
   }

   GroupTreeButtonClickedHandler onGroupTreeButtonClicked;

   public synchronized void addOnGroupTreeButtonClicked( crviewer.DrareZa.GroupTreeButtonClickedHandler value )
   {
      onGroupTreeButtonClicked = (crviewer.DrareZa.GroupTreeButtonClickedHandler) com.ms.lang.Delegate.combine( onGroupTreeButtonClicked, value );
   }

   public synchronized void removeOnGroupTreeButtonClicked( crviewer.DrareZa.GroupTreeButtonClickedHandler value )
   {
      onGroupTreeButtonClicked = (crviewer.DrareZa.GroupTreeButtonClickedHandler) com.ms.lang.Delegate.remove( onGroupTreeButtonClicked, value );
   }

   /**
    * Zoom-level chain. Zoom(short) forwards straight to ocx and does not read or change this
    * field.
    */
   ZoomLevelChangedHandler onZoomLevelChanged;

   public synchronized void addOnZoomLevelChanged( crviewer.DrareZa.ZoomLevelChangedHandler value )
   {
      onZoomLevelChanged = (crviewer.DrareZa.ZoomLevelChangedHandler) com.ms.lang.Delegate.combine( onZoomLevelChanged, value );
   }

   public synchronized void removeOnZoomLevelChanged( crviewer.DrareZa.ZoomLevelChangedHandler value )
   {
      onZoomLevelChanged = (crviewer.DrareZa.ZoomLevelChangedHandler) com.ms.lang.Delegate.remove( onZoomLevelChanged, value );
   }

   SearchButtonClickedHandler onSearchButtonClicked;

   public synchronized void addOnSearchButtonClicked( crviewer.DrareZa.SearchButtonClickedHandler value )
   {
      onSearchButtonClicked = (crviewer.DrareZa.SearchButtonClickedHandler) com.ms.lang.Delegate.combine( onSearchButtonClicked, value );
   }

   public synchronized void removeOnSearchButtonClicked( crviewer.DrareZa.SearchButtonClickedHandler value )
   {
      onSearchButtonClicked = (crviewer.DrareZa.SearchButtonClickedHandler) com.ms.lang.Delegate.remove( onSearchButtonClicked, value );
   }

   /**
    * Group drill chain. Whether drill-down is possible at all is governed by the enableDrillDown
    * flag, which is set through setEnableDrillDown.
    */
   DrillOnGroupHandler onDrillOnGroup;

   public synchronized void addOnDrillOnGroup( crviewer.DrareZa.DrillOnGroupHandler value )
   {
      onDrillOnGroup = (crviewer.DrareZa.DrillOnGroupHandler) com.ms.lang.Delegate.combine( onDrillOnGroup, value );
   }

   public synchronized void removeOnDrillOnGroup( crviewer.DrareZa.DrillOnGroupHandler value )
   {
      onDrillOnGroup = (crviewer.DrareZa.DrillOnGroupHandler) com.ms.lang.Delegate.remove( onDrillOnGroup, value );
   }

   DrillOnDetailHandler onDrillOnDetail;

   public synchronized void addOnDrillOnDetail( crviewer.DrareZa.DrillOnDetailHandler value )
   {
      onDrillOnDetail = (crviewer.DrareZa.DrillOnDetailHandler) com.ms.lang.Delegate.combine( onDrillOnDetail, value );
   }

   public synchronized void removeOnDrillOnDetail( crviewer.DrareZa.DrillOnDetailHandler value )
   {
      onDrillOnDetail = (crviewer.DrareZa.DrillOnDetailHandler) com.ms.lang.Delegate.remove( onDrillOnDetail, value );
   }

   /**
    * The name matches the ShowGroup wrapper method, but the two are separate: this is a handler
    * chain for the event, while ShowGroup(Variant) is a command to the control.
    */
   ShowGroupHandler onShowGroup;

   public synchronized void addOnShowGroup( crviewer.DrareZa.ShowGroupHandler value )
   {
      onShowGroup = (crviewer.DrareZa.ShowGroupHandler) com.ms.lang.Delegate.combine( onShowGroup, value );
   }

   public synchronized void removeOnShowGroup( crviewer.DrareZa.ShowGroupHandler value )
   {
      onShowGroup = (crviewer.DrareZa.ShowGroupHandler) com.ms.lang.Delegate.remove( onShowGroup, value );
   }

   /**
    * The two selection-formula chains, this one and onSelectionFormulaBuilt below, are independent
    * fields with their own add and remove pairs.
    */
   SelectionFormulaButtonClickedHandler onSelectionFormulaButtonClicked;

   public synchronized void addOnSelectionFormulaButtonClicked( crviewer.DrareZa.SelectionFormulaButtonClickedHandler value )
   {
      onSelectionFormulaButtonClicked = (crviewer.DrareZa.SelectionFormulaButtonClickedHandler) com.ms.lang.Delegate.combine( onSelectionFormulaButtonClicked, value );
   }

   public synchronized void removeOnSelectionFormulaButtonClicked( crviewer.DrareZa.SelectionFormulaButtonClickedHandler value )
   {
      onSelectionFormulaButtonClicked = (crviewer.DrareZa.SelectionFormulaButtonClickedHandler) com.ms.lang.Delegate.remove( onSelectionFormulaButtonClicked, value );
   }

   SelectionFormulaBuiltHandler onSelectionFormulaBuilt;

   public synchronized void addOnSelectionFormulaBuilt( crviewer.DrareZa.SelectionFormulaBuiltHandler value )
   {
      onSelectionFormulaBuilt = (crviewer.DrareZa.SelectionFormulaBuiltHandler) com.ms.lang.Delegate.combine( onSelectionFormulaBuilt, value );
   }

   public synchronized void removeOnSelectionFormulaBuilt( crviewer.DrareZa.SelectionFormulaBuiltHandler value )
   {
      onSelectionFormulaBuilt = (crviewer.DrareZa.SelectionFormulaBuiltHandler) com.ms.lang.Delegate.remove( onSelectionFormulaBuilt, value );
   }

   /**
    * Plain click chain. Double clicks are kept apart in onDblClicked below, so registering here
    * does not subscribe to double clicks.
    */
   ClickedHandler onClicked;

   public synchronized void addOnClicked( crviewer.DrareZa.ClickedHandler value )
   {
      onClicked = (crviewer.DrareZa.ClickedHandler) com.ms.lang.Delegate.combine( onClicked, value );
   }

   public synchronized void removeOnClicked( crviewer.DrareZa.ClickedHandler value )
   {
      onClicked = (crviewer.DrareZa.ClickedHandler) com.ms.lang.Delegate.remove( onClicked, value );
   }

   DblClickedHandler onDblClicked;

   public synchronized void addOnDblClicked( crviewer.DrareZa.DblClickedHandler value )
   {
      onDblClicked = (crviewer.DrareZa.DblClickedHandler) com.ms.lang.Delegate.combine( onDblClicked, value );
   }

   public synchronized void removeOnDblClicked( crviewer.DrareZa.DblClickedHandler value )
   {
      onDblClicked = (crviewer.DrareZa.DblClickedHandler) com.ms.lang.Delegate.remove( onDblClicked, value );
   }

   /**
    * Download start and finish use two separate chains, so a listener that needs both must be
    * added to each.
    */
   DownloadStartedHandler onDownloadStarted;

   public synchronized void addOnDownloadStarted( crviewer.DrareZa.DownloadStartedHandler value )
   {
      onDownloadStarted = (crviewer.DrareZa.DownloadStartedHandler) com.ms.lang.Delegate.combine( onDownloadStarted, value );
   }

   public synchronized void removeOnDownloadStarted( crviewer.DrareZa.DownloadStartedHandler value )
   {
      onDownloadStarted = (crviewer.DrareZa.DownloadStartedHandler) com.ms.lang.Delegate.remove( onDownloadStarted, value );
   }

   DownloadFinishedHandler onDownloadFinished;

   public synchronized void addOnDownloadFinished( crviewer.DrareZa.DownloadFinishedHandler value )
   {
      onDownloadFinished = (crviewer.DrareZa.DownloadFinishedHandler) com.ms.lang.Delegate.combine( onDownloadFinished, value );
   }

   public synchronized void removeOnDownloadFinished( crviewer.DrareZa.DownloadFinishedHandler value )
   {
      onDownloadFinished = (crviewer.DrareZa.DownloadFinishedHandler) com.ms.lang.Delegate.remove( onDownloadFinished, value );
   }

   /**
    * ViewChanging and ViewChanged each keep their own chain; a handler added to one is not called
    * through the other field.
    */
   ViewChangingHandler onViewChanging;

   public synchronized void addOnViewChanging( crviewer.DrareZa.ViewChangingHandler value )
   {
      onViewChanging = (crviewer.DrareZa.ViewChangingHandler) com.ms.lang.Delegate.combine( onViewChanging, value );
   }

   public synchronized void removeOnViewChanging( crviewer.DrareZa.ViewChangingHandler value )
   {
      onViewChanging = (crviewer.DrareZa.ViewChangingHandler) com.ms.lang.Delegate.remove( onViewChanging, value );
   }

   ViewChangedHandler onViewChanged;

   public synchronized void addOnViewChanged( crviewer.DrareZa.ViewChangedHandler value )
   {
      onViewChanged = (crviewer.DrareZa.ViewChangedHandler) com.ms.lang.Delegate.combine( onViewChanged, value );
   }

   public synchronized void removeOnViewChanged( crviewer.DrareZa.ViewChangedHandler value )
   {
      onViewChanged = (crviewer.DrareZa.ViewChangedHandler) com.ms.lang.Delegate.remove( onViewChanged, value );
   }

   /**
    * The doubled "On" in this field name follows from the event name, as explained at
    * OnReportSourceErrorEventInfo in ClassInfo. Keep this spelling when renaming so it still
    * matches that descriptor's name.
    */
   OnReportSourceErrorHandler onOnReportSourceError;

   /**
    * Adds to the report-source error chain using the same combine pattern as every other event.
    */
   public synchronized void addOnOnReportSourceError( crviewer.DrareZa.OnReportSourceErrorHandler value )
   {
      onOnReportSourceError = (crviewer.DrareZa.OnReportSourceErrorHandler) com.ms.lang.Delegate.combine( onOnReportSourceError, value );
   }

   public synchronized void removeOnOnReportSourceError( crviewer.DrareZa.OnReportSourceErrorHandler value )
   {
      onOnReportSourceError = (crviewer.DrareZa.OnReportSourceErrorHandler) com.ms.lang.Delegate.remove( onOnReportSourceError, value );
   }

   /**
    * Only the superclass constructor runs here. ocx, eventMulticaster and connectionCookie all
    * stay null until the AxHost hooks later in this class assign them.
    */
   public DrareZa()
   {
      // The braced string is the COM class id that AxHost uses to identify the control to create.
      // It is handed over verbatim and not parsed or checked in this class.
      super("{C4847596-972C-11D0-9567-00A0C9273C2A}");
   }


   //@method
   /**
    * Use this method to return the page number of the page currently being displayed
    * on the Crystal Report Viewer
    * @return int
    */
   public synchronized int GetCurrentPageNumber()
   {
      // Returned straight from the control as an int. This class keeps no page counter of its own,
      // so each call queries the control.
      return ocx.GetCurrentPageNumber();
   }

   //@method
   /**
    * Use this method to make the current Crystal Report tab the active tab
    * @param pView com.ms.com.Variant
    */
   public synchronized void ActivateView(com.ms.com.Variant pView)
   {
      // The Variant is forwarded unchanged. Which kinds of Variant the control accepts is decided
      // by the control, not here.
      ocx.ActivateView(pView);
   }

   //@method
   public synchronized void ViewReport()
   {
      // Takes no argument, so it acts on state the control already holds; nothing on the Java side
      // prepares the call.
      ocx.ViewReport();
   }

   //@method
   /**
    * Use this method to add a Crystal Report to the Crystal Report Viewer
    * @param pSrc com.ms.com.Variant
    */
   public synchronized void AddView(com.ms.com.Variant pSrc)
   {
      // Takes a Variant, while setReportSource takes a raw IUnknown. Both are forwarded untouched,
      // and AddView leaves the result visible through getViewCount only if the control updates it.
      ocx.AddView(pSrc);
   }

   //@method
   public synchronized void ShowNextPage()
   {
      // ShowNextPage and ShowPreviousPage are relative steps. Neither checks against the first or
      // last page here, so behavior at either end is up to the control.
      ocx.ShowNextPage();
   }

   //@method
   public synchronized void ShowPreviousPage()
   {
      ocx.ShowPreviousPage();
   }

   //@method
   /**
    * Use this method to close the tab containing the specified Report Source View
    * @param pView com.ms.com.Variant
    */
   public synchronized void CloseView(com.ms.com.Variant pView)
   {
      // Forwarded unchanged. The view count and active index are not adjusted on the Java side, so
      // read them back with getViewCount and getActiveViewIndex.
      ocx.CloseView(pView);
   }

   //@method
   /**
    * Use this method to return the ViewPath for the specified Report Source View
    * @param index short
    * @return com.ms.com.Variant
    */
   public synchronized com.ms.com.Variant GetViewPath(short index)
   {
      // index is a Java short, so a caller holding an int must cast, and the cast wraps large
      // values. For example, (short) 40000 becomes -25536 before it ever reaches the control.
      return ocx.GetViewPath(index);
   }

   //@method
   public synchronized void Refresh()
   {
      // Forwards only to ocx.Refresh. Nothing held in this class is cleared or redrawn by this
      // method itself.
      ocx.Refresh();
   }

   //@method
   public synchronized void PrintReport()
   {
      // Event delivery goes through the connection-point sink, never through these wrappers, so
      // printing from Java does not run onPrintButtonClicked here.
      ocx.PrintReport();
   }

   //@method
   /**
    * Use this method to expand the group tree to the specified node
    * @param node com.ms.com.Variant
    */
   public synchronized void ShowGroup(com.ms.com.Variant node)
   {
      // node goes to the control as an opaque Variant, with no conversion or validation in this
      // class.
      ocx.ShowGroup(node);
   }

   //@method
   public synchronized void ShowLastPage()
   {
      ocx.ShowLastPage();
   }

   //@method
   public synchronized void ShowNthPage(short pageNumber)
   {
      // pageNumber is a short and is sent unchecked. For example, (short) 5 asks the control for
      // page 5, and any comparison with the page count is the control's job.
      ocx.ShowNthPage(pageNumber);
   }

   //@method
   public synchronized void Zoom(short levelNum)
   {
      // levelNum is also a short and goes to the control as is. The meaning of each level number
      // is defined by the control, not by this class.
      ocx.Zoom(levelNum);
   }

   //@method
   public synchronized void SearchForText(java.lang.String searchFor)
   {
      // The string is forwarded without trimming or null checks, so empty or null search text
      // reaches the control exactly as given.
      ocx.SearchForText(searchFor);
   }

   //@visbean 
   public synchronized boolean getEnableAnimationCtrl()
   {
      // Each boolean getter and setter pair from here on reads or writes the control's live value.
      // Nothing is cached in this class, so a get after a set returns whatever the control now
      // holds.
      return ocx.getEnableAnimationCtrl();
   }

   //@visbean Determine if the animation control is visible
   public synchronized void setEnableAnimationCtrl( boolean arg )
   {
      ocx.setEnableAnimationCtrl(arg);
   }

   //@visbean Determine if the close button is visible
   public synchronized boolean getEnableCloseButton()
   {
      return ocx.getEnableCloseButton();
   }

   //@visbean Determine if the close button is visible
   public synchronized void setEnableCloseButton( boolean arg )
   {
      ocx.setEnableCloseButton(arg);
   }

   //@visbean Determine if the group tree is available
   public synchronized boolean getEnableGroupTree()
   {
      return ocx.getEnableGroupTree();
   }

   //@visbean Determine if the group tree is available
   public synchronized void setEnableGroupTree( boolean arg )
   {
      ocx.setEnableGroupTree(arg);
   }

   //@visbean Determine if the print button is visible
   public synchronized boolean getEnablePrintButton()
   {
      return ocx.getEnablePrintButton();
   }

   //@visbean Determine if the print button is visible
   public synchronized void setEnablePrintButton( boolean arg )
   {
      ocx.setEnablePrintButton(arg);
   }

   //@visbean Determine if the progress control will be shown
   public synchronized boolean getEnableProgressControl()
   {
      return ocx.getEnableProgressControl();
   }

   //@visbean Determine if the progress control will be shown
   public synchronized void setEnableProgressControl( boolean arg )
   {
      ocx.setEnableProgressControl(arg);
   }

   //@visbean Determine if the refresh button is visible
   public synchronized boolean getEnableRefreshButton()
   {
      return ocx.getEnableRefreshButton();
   }

   //@visbean Determine if the refresh button is visible
   public synchronized void setEnableRefreshButton( boolean arg )
   {
      ocx.setEnableRefreshButton(arg);
   }

   //@visbean Determine if the search control is visible
   public synchronized boolean getEnableSearchControl()
   {
      return ocx.getEnableSearchControl();
   }

   //@visbean Determine if the search control is visible
   public synchronized void setEnableSearchControl( boolean arg )
   {
      ocx.setEnableSearchControl(arg);
   }

   //@visbean Deterimine if drill down is allowed
   public synchronized boolean getEnableDrillDown()
   {
      return ocx.getEnableDrillDown();
   }

   //@visbean Deterimine if drill down is allowed
   public synchronized void setEnableDrillDown( boolean arg )
   {
      ocx.setEnableDrillDown(arg);
   }

   //@visbean Determines if the viewer has a stop button
   public synchronized boolean getEnableStopButton()
   {
      return ocx.getEnableStopButton();
   }

   //@visbean Determines if the viewer has a stop button
   public synchronized void setEnableStopButton( boolean arg )
   {
      ocx.setEnableStopButton(arg);
   }

   //@visbean Determine if the zoom control is visible
   public synchronized boolean getEnableZoomControl()
   {
      return ocx.getEnableZoomControl();
   }

   //@visbean Determine if the zoom control is visible
   public synchronized void setEnableZoomControl( boolean arg )
   {
      ocx.setEnableZoomControl(arg);
   }

   //@visbean Determine if the group tree is visible
   public synchronized boolean getDisplayGroupTree()
   {
      return ocx.getDisplayGroupTree();
   }

   //@visbean Determine if the group tree is visible
   public synchronized void setDisplayGroupTree( boolean arg )
   {
      ocx.setDisplayGroupTree(arg);
   }

   //@visbean Determine if the toolbar is visible
   public synchronized boolean getDisplayToolbar()
   {
      return ocx.getDisplayToolbar();
   }

   //@visbean Determine if the toolbar is visible
   public synchronized void setDisplayToolbar( boolean arg )
   {
      ocx.setDisplayToolbar(arg);
   }

   //@visbean 
   public synchronized com.ms.com.Variant getTrackCursorInfo()
   {
      // Read-only: there is no setter, and the Variant comes straight from the control on every
      // call.
      return ocx.getTrackCursorInfo();
   }

   //@visbean 
   public synchronized boolean getIsBusy()
   {
      // Read-only flag. Each call takes and releases the host lock once, so polling it in a loop
      // does not hold the lock between polls.
      return ocx.getIsBusy();
   }

   //@visbean getSelectionFormula indicates if a selection formula is in effect, setSelectionFormula specifies a selection formula to be applied to the report
   public synchronized java.lang.String getSelectionFormula()
   {
      // Returns the formula text the control currently holds. No copy is kept in this class, so
      // the value can change through the control as well as through setSelectionFormula.
      return ocx.getSelectionFormula();
   }

   //@visbean getSelectionFormula indicates if a selection formula is in effect, setSelectionFormula specifies a selection formula to be applied to the report
   public synchronized void setSelectionFormula( java.lang.String arg )
   {
      // The formula string goes to the control unchanged; it is neither parsed nor validated in
      // Java.
      ocx.setSelectionFormula(arg);
   }

   //@visbean Determines if the report is offset from the edge of its view window.
   public synchronized boolean getDisplayBackgroundEdge()
   {
      return ocx.getDisplayBackgroundEdge();
   }

   //@visbean Determines if the report is offset from the edge of its view window.
   public synchronized void setDisplayBackgroundEdge( boolean arg )
   {
      ocx.setDisplayBackgroundEdge(arg);
   }

   //@visbean Determine if the navigation controls are available
   public synchronized boolean getEnableNavigationControls()
   {
      return ocx.getEnableNavigationControls();
   }

   //@visbean Determine if the navigation controls are available
   public synchronized void setEnableNavigationControls( boolean arg )
   {
      ocx.setEnableNavigationControls(arg);
   }

   //@visbean EnableToolbar indicates if the viewer has a toolbar (shown or hidden)
   public synchronized boolean getEnableToolbar()
   {
      return ocx.getEnableToolbar();
   }

   //@visbean EnableToolbar indicates if the viewer has a toolbar (shown or hidden)
   public synchronized void setEnableToolbar( boolean arg )
   {
      ocx.setEnableToolbar(arg);
   }

   //@visbean DisplayTabs indicates if the viewer has tabs for navigation between views
   public synchronized boolean getDisplayTabs()
   {
      return ocx.getDisplayTabs();
   }

   //@visbean DisplayTabs indicates if the viewer has tabs for navigation between views
   public synchronized void setDisplayTabs( boolean arg )
   {
      ocx.setDisplayTabs(arg);
   }

   //@visbean DisplayBorder indicates if the viewer has a border
   public synchronized boolean getDisplayBorder()
   {
      return ocx.getDisplayBorder();
   }

   //@visbean DisplayBorder indicates if the viewer has a border
   public synchronized void setDisplayBorder( boolean arg )
   {
      ocx.setDisplayBorder(arg);
   }

   //@visbean 
   public synchronized boolean getEnableSelectExpertButton()
   {
      // Unlike the other boolean flags, this pair has no AxPropertyInfo in ClassInfo, so it is
      // reachable only as plain methods, not through the property descriptors.
      return ocx.getEnableSelectExpertButton();
   }

   //@visbean 
   public synchronized void setEnableSelectExpertButton( boolean arg )
   {
      ocx.setEnableSelectExpertButton(arg);
   }

   //@visbean This method tells what tab is active
   public synchronized short getActiveViewIndex()
   {
      // A short with no setter. The set of views changes only through AddView and CloseView, and
      // the active one through ActivateView.
      return ocx.getActiveViewIndex();
   }

   //@visbean Returns the number of tabs that the control has
   public synchronized short getViewCount()
   {
      // A short with no setter, read fresh from the control on each call.
      return ocx.getViewCount();
   }

   //@visbean Determine if the pop menu is available. Design-time only.
   public synchronized boolean getEnablePopupMenu()
   {
      // The existing note calls this design-time only. The wrapper itself does not check design or
      // run mode and forwards on every call.
      return ocx.getEnablePopupMenu();
   }

   //@visbean Determine if the pop menu is available. Design-time only.
   public synchronized void setEnablePopupMenu( boolean arg )
   {
      ocx.setEnablePopupMenu(arg);
   }

   /**
    * Use this method to attach to the Wfc native component.
    */
   protected synchronized void attachInterfaces() 
   {
      // Both assignments share one try block, so if the cast on the next line throws, the
      // multicaster below is not built either.
      try
      {
         // getOcx yields the hosted control object from AxHost. The cast to the viewer interface
         // is what lets every wrapper call typed methods on ocx.
         ocx =(crviewer.ICrystalReportViewer)getOcx();

         // Built after ocx and given this host. createSink uses both ocx and eventMulticaster, so
         // this method has to run before createSink.
         eventMulticaster = new DrareZaEventMulticaster(this);
      }
      catch (Exception e)
      {
      }
   }

   /**
    * Use this method to connect the ActiveX events to listeners.
    */
   protected synchronized void createSink() 
   {
      // Uses ocx as the event source and eventMulticaster as the sink. If either is still null,
      // the cookie cannot be built and connectionCookie keeps its previous value.
      try
      {
         // The event interface class is looked up by name only on the first call and is then
         // cached in the static iDrareZaEventsClass, so later calls and other instances skip
         // Class.forName. The third argument tells ConnectionPointCookie which connection point of
         // ocx to attach to.
         connectionCookie = 
             new com.ms.com.ConnectionPointCookie(
                 ocx, 
                 eventMulticaster, 
                 iDrareZaEventsClass != null ? 
                     iDrareZaEventsClass : 
                     (iDrareZaEventsClass = 
                         loadClass("crviewer._ICRViewerEvents")));
      }
      catch (Throwable dte)
      {
      }
   }

   /**
    * Use this method to disconnect from the Wfc native component.
    */
   protected synchronized void detachSink() 
   {
      // Undoes createSink. Every step here depends on connectionCookie having been set by an
      // earlier createSink.
      try
      {
         // Disconnect has to happen before the field is cleared, because the cookie is the only
         // handle this class keeps to the live connection.
         connectionCookie.disconnect();
         // Clearing the field lets a later createSink store a fresh cookie without keeping the old
         // one reachable.
         connectionCookie = null;
      }
      catch (Throwable dte)
      {
      }
   }

   
   /**
    * Shared by all instances and filled only by createSink. It needs no initializer because it is
    * read only inside methods, after class initialization.
    */
   private static Class iDrareZaEventsClass;

   /**
    * Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error. That lets the
    * lazy-load expressions sit inside ternaries without try blocks; in createSink, the Throwable
    * catch still traps it.
    */
   private static Class loadClass(String name) {
      try {
          return Class.forName(name);
      } catch(ClassNotFoundException cnfe) {
          // Only the message is carried over; the original ClassNotFoundException is not attached
          // as a cause.
          throw new NoClassDefFoundError(cnfe.getMessage());
      }
   }
   
   /**
    * Static descriptor tables for the host. Each AxPropertyInfo ties a property name, its type, a
    * description, a persistable flag and a dispatch id to DrareZa, and each EventInfo ties an
    * event name to its handler class. getProperties and getEvents append these to whatever the
    * base AxHost.ClassInfo reports.
    */
   public static class ClassInfo extends AxHost.ClassInfo 
   {
      /**
       * Property set definitions for the OCX Properties
       */
      public static final AxHost.AxPropertyInfo DisplayGroupTreePropertyInfo = 
      new AxHost.AxPropertyInfo(
              ClassInfo.drareZaClass != null ? ClassInfo.drareZaClass : (ClassInfo.drareZaClass = loadClass("crviewer.DrareZa.DrareZa")),
          "displayGroupTree",
          boolean.class,
          new com.ms.wfc.core.MemberAttribute[] {
             new com.ms.wfc.core.DescriptionAttribute("Determine if the group tree is visible"),
             com.ms.wfc.core.PersistableAttribute.NO,
             new AxHost.DispidAttribute(251) // DISPID_DISPLAYGROUPTREE,
          });

      /**
       * Every property descriptor has the same shape: the owning class, a lower camel name
       * matching a get and set pair on DrareZa (here getDisplayToolbar and setDisplayToolbar),
       * boolean.class, and then the attributes. The owner uses the qualified
       * ClassInfo.drareZaClass because that field is declared further down, and a simple name in a
       * static initializer before its declaration would be an illegal forward reference.
       */
      public static final AxHost.AxPropertyInfo DisplayToolbarPropertyInfo = 
      new AxHost.AxPropertyInfo(
              ClassInfo.drareZaClass != null ? ClassInfo.drareZaClass : (ClassInfo.drareZaClass = loadClass("crviewer.DrareZa.DrareZa")),
          "displayToolbar",
          boolean.class,
          new com.ms.wfc.core.MemberAttribute[] {
             new com.ms.wfc.core.DescriptionAttribute("Determine if the toolbar is visible"),
             com.ms.wfc.core.PersistableAttribute.NO,
             new AxHost.DispidAttribute(252) // DISPID_DISPLAYTOOLBAR,
          });

      /**
       * PersistableAttribute.NO appears on every descriptor in this table, so none of these flags
       * is marked as persistable.
       */
      public static final AxHost.AxPropertyInfo EnableGroupTreePropertyInfo = 
      new AxHost.AxPropertyInfo(
              ClassInfo.drareZaClass != null ? ClassInfo.drareZaClass : (ClassInfo.drareZaClass = loadClass("crviewer.DrareZa.DrareZa")),
          "enableGroupTree",
          boolean.class,
          new com.ms.wfc.core.MemberAttribute[] {
             new com.ms.wfc.core.DescriptionAttribute("Determine if the group tree is available"),
             com.ms.wfc.core.PersistableAttribute.NO,
             new AxHost.DispidAttribute(253) // DISPID_ENABLEGROUPTREE,
          });

      public static final AxHost.AxPropertyInfo EnableNavigationControlsPropertyInfo = 
      new AxHost.AxPropertyInfo(
              ClassInfo.drareZaClass != null ? ClassInfo.drareZaClass : (ClassInfo.drareZaClass = loadClass("crviewer.DrareZa.DrareZa")),
          "enableNavigationControls",
          boolean.class,
          new com.ms.wfc.core.MemberAttribute[] {
             new com.ms.wfc.core.DescriptionAttribute("Determines if the viewer has navigation controls"),
             com.ms.wfc.core.PersistableAttribute.NO,
             new AxHost.DispidAttribute(254) // DISPID_ENABLENAVIGATIONCONTROLS,
          });

      /**
       * The dispatch ids in this first run are consecutive, from 251 for displayGroupTree up to
       * 263 for enableAnimationCtrl. They come from the control, not from counting, so they must
       * not be renumbered when entries are reordered.
       */
      public static final AxHost.AxPropertyInfo EnableStopButtonPropertyInfo = 
      new AxHost.AxPropertyInfo(
              ClassInfo.drareZaClass != null ? ClassInfo.drareZaClass : (ClassInfo.drareZaClass = loadClass("crviewer.DrareZa.DrareZa")),
          "enableStopButton",
          boolean.class,
          new com.ms.wfc.core.MemberAttribute[] {
             new com.ms.wfc.core.DescriptionAttribute("Determines if the viewer has a stop button"),
             com.ms.wfc.core.PersistableAttribute.NO,
             new AxHost.DispidAttribute(255) // DISPID_ENABLESTOPBUTTON,
          });

      public static final AxHost.AxPropertyInfo EnablePrintButtonPropertyInfo = 
      new AxHost.AxPropertyInfo(
              ClassInfo.drareZaClass != null ? ClassInfo.drareZaClass : (ClassInfo.drareZaClass = loadClass("crviewer.DrareZa.DrareZa")),
          "enablePrintButton",
          boolean.class,
          new com.ms.wfc.core.MemberAttribute[] {
             new com.ms.wfc.core.DescriptionAttribute("Determine if the print button is visible"),
             com.ms.wfc.core.PersistableAttribute.NO,
             new AxHost.DispidAttribute(256) // DISPID_ENABLEPRINTBUTTON,
          });

      public static final AxHost.AxPropertyInfo EnableZoomControlPropertyInfo = 
      new AxHost.AxPropertyInfo(
              ClassInfo.drareZaClass != null ? ClassInfo.drareZaClass : (ClassInfo.drareZaClass = loadClass("crviewer.DrareZa.DrareZa")),
          "enableZoomControl",
          boolean.class,
          new com.ms.wfc.core.MemberAttribute[] {
             new com.ms.wfc.core.DescriptionAttribute("Determine if the zoom control is visible"),
             com.ms.wfc.core.PersistableAttribute.NO,
             new AxHost.DispidAttribute(257) // DISPID_ENABLEZOOMCONTROL,
          });

      public static final AxHost.AxPropertyInfo EnableCloseButtonPropertyInfo = 
      new AxHost.AxPropertyInfo(
              ClassInfo.drareZaClass != null ? ClassInfo.drareZaClass : (ClassInfo.drareZaClass = loadClass("crviewer.DrareZa.DrareZa")),
          "enableCloseButton",
          boolean.class,
          new com.ms.wfc.core.MemberAttribute[] {
             new com.ms.wfc.core.DescriptionAttribute("Determine if the close button is visible"),
             com.ms.wfc.core.PersistableAttribute.NO,
             new AxHost.DispidAttribute(258) // DISPID_ENABLECLOSEBUTTON,
          });

      /**
       * The lazy-load expression runs again for each descriptor. After the first one has filled
       * drareZaClass, each later one takes the cached branch and does not call Class.forName.
       */
      public static final AxHost.AxPropertyInfo EnableProgressControlPropertyInfo = 
      new AxHost.AxPropertyInfo(
              ClassInfo.drareZaClass != null ? ClassInfo.drareZaClass : (ClassInfo.drareZaClass = loadClass("crviewer.DrareZa.DrareZa")),
          "enableProgressControl",
          boolean.class,
          new com.ms.wfc.core.MemberAttribute[] {
             new com.ms.wfc.core.DescriptionAttribute("Determine if the progress control will be shown"),
             com.ms.wfc.core.PersistableAttribute.NO,
             new AxHost.DispidAttribute(259) // DISPID_ENABLEPROGRESSCONTROL,
          });

      public static final AxHost.AxPropertyInfo EnableSearchControlPropertyInfo = 
      new AxHost.AxPropertyInfo(
              ClassInfo.drareZaClass != null ? ClassInfo.drareZaClass : (ClassInfo.drareZaClass = loadClass("crviewer.DrareZa.DrareZa")),
          "enableSearchControl",
          boolean.class,
          new com.ms.wfc.core.MemberAttribute[] {
             new com.ms.wfc.core.DescriptionAttribute("Determine if the search control is visible"),
             com.ms.wfc.core.PersistableAttribute.NO,
             new AxHost.DispidAttribute(260) // DISPID_ENABLESEARCHCONTROL,
          });

      public static final AxHost.AxPropertyInfo EnableRefreshButtonPropertyInfo = 
      new AxHost.AxPropertyInfo(
              ClassInfo.drareZaClass != null ? ClassInfo.drareZaClass : (ClassInfo.drareZaClass = loadClass("crviewer.DrareZa.DrareZa")),
          "enableRefreshButton",
          boolean.class,
          new com.ms.wfc.core.MemberAttribute[] {
             new com.ms.wfc.core.DescriptionAttribute("Determine if the Refresh button is visible"),
             com.ms.wfc.core.PersistableAttribute.NO,
             new AxHost.DispidAttribute(261) // DISPID_ENABLEREFRESHBUTTON,
          });

      public static final AxHost.AxPropertyInfo EnableDrillDownPropertyInfo = 
      new AxHost.AxPropertyInfo(
              ClassInfo.drareZaClass != null ? ClassInfo.drareZaClass : (ClassInfo.drareZaClass = loadClass("crviewer.DrareZa.DrareZa")),
          "enableDrillDown",
          boolean.class,
          new com.ms.wfc.core.MemberAttribute[] {
             new com.ms.wfc.core.DescriptionAttribute("Deterimine if drill down is allowed"),
             com.ms.wfc.core.PersistableAttribute.NO,
             new AxHost.DispidAttribute(262) // DISPID_ENABLEDRILLDOWN,
          });

      public static final AxHost.AxPropertyInfo EnableAnimationCtrlPropertyInfo = 
      new AxHost.AxPropertyInfo(
              ClassInfo.drareZaClass != null ? ClassInfo.drareZaClass : (ClassInfo.drareZaClass = loadClass("crviewer.DrareZa.DrareZa")),
          "enableAnimationCtrl",
          boolean.class,
          new com.ms.wfc.core.MemberAttribute[] {
             new com.ms.wfc.core.DescriptionAttribute("Determine if the animation control is visible"),
             com.ms.wfc.core.PersistableAttribute.NO,
             new AxHost.DispidAttribute(263) // DISPID_ENABLEANIMATIONCTRL,
          });

      /**
       * The dispatch ids jump from 263 to 340 here. Each id must be copied exactly, because a
       * wrong one would point the descriptor at a different member of the control.
       */
      public static final AxHost.AxPropertyInfo EnableToolbarPropertyInfo = 
      new AxHost.AxPropertyInfo(
              ClassInfo.drareZaClass != null ? ClassInfo.drareZaClass : (ClassInfo.drareZaClass = loadClass("crviewer.DrareZa.DrareZa")),
          "enableToolbar",
          boolean.class,
          new com.ms.wfc.core.MemberAttribute[] {
             new com.ms.wfc.core.DescriptionAttribute("EnableToolbar indicates if the viewer has a toolbar (shown or hidden)"),
             com.ms.wfc.core.PersistableAttribute.NO,
             new AxHost.DispidAttribute(340) // DISPID_ENABLETOOLBAR,
          });

      public static final AxHost.AxPropertyInfo DisplayBorderPropertyInfo = 
      new AxHost.AxPropertyInfo(
              ClassInfo.drareZaClass != null ? ClassInfo.drareZaClass : (ClassInfo.drareZaClass = loadClass("crviewer.DrareZa.DrareZa")),
          "displayBorder",
          boolean.class,
          new com.ms.wfc.core.MemberAttribute[] {
             new com.ms.wfc.core.DescriptionAttribute("DisplayBorder indicates if the viewer has a border"),
             com.ms.wfc.core.PersistableAttribute.NO,
             new AxHost.DispidAttribute(341) // DISPID_DISPLAYBORDER,
          });

      public static final AxHost.AxPropertyInfo DisplayTabsPropertyInfo = 
      new AxHost.AxPropertyInfo(
              ClassInfo.drareZaClass != null ? ClassInfo.drareZaClass : (ClassInfo.drareZaClass = loadClass("crviewer.DrareZa.DrareZa")),
          "displayTabs",
          boolean.class,
          new com.ms.wfc.core.MemberAttribute[] {
             new com.ms.wfc.core.DescriptionAttribute("DisplayTabs indicates if the viewer has tabs for navigation between views"),
             com.ms.wfc.core.PersistableAttribute.NO,
             new AxHost.DispidAttribute(342) // DISPID_DISPLAYTABS,
          });

      public static final AxHost.AxPropertyInfo DisplayBackgroundEdgePropertyInfo = 
      new AxHost.AxPropertyInfo(
              ClassInfo.drareZaClass != null ? ClassInfo.drareZaClass : (ClassInfo.drareZaClass = loadClass("crviewer.DrareZa.DrareZa")),
          "displayBackgroundEdge",
          boolean.class,
          new com.ms.wfc.core.MemberAttribute[] {
             new com.ms.wfc.core.DescriptionAttribute("Determines if the report is offset from the edge of its view window."),
             com.ms.wfc.core.PersistableAttribute.NO,
             new AxHost.DispidAttribute(343) // DISPID_DISPLAYBACKGROUNDEDGE,
          });

      /**
       * 364 is the highest dispatch id in this table, and this is the last of the 18 descriptors
       * listed by getProperties.
       */
      public static final AxHost.AxPropertyInfo EnablePopupMenuPropertyInfo = 
      new AxHost.AxPropertyInfo(
              ClassInfo.drareZaClass != null ? ClassInfo.drareZaClass : (ClassInfo.drareZaClass = loadClass("crviewer.DrareZa.DrareZa")),
          "enablePopupMenu",
          boolean.class,
          new com.ms.wfc.core.MemberAttribute[] {
             new com.ms.wfc.core.DescriptionAttribute("Determine if the pop menu is available. Design-time only."),
             com.ms.wfc.core.PersistableAttribute.NO,
             new AxHost.DispidAttribute(364) // DISPID_ENABLEPOPUPMENU,
          });


      /**
       * Event set definitions for the OCX Events
       */
      public static final EventInfo CloseButtonClickedEventInfo = 
          new EventInfo(
              ClassInfo.drareZaClass != null ? ClassInfo.drareZaClass : (ClassInfo.drareZaClass = loadClass("crviewer.DrareZa.DrareZa")),
              "closeButtonClicked",
              ClassInfo.closeButtonClickedHandlerClass != null ? ClassInfo.closeButtonClickedHandlerClass : (ClassInfo.closeButtonClickedHandlerClass = loadClass("crviewer.DrareZa.CloseButtonClickedHandler")));

      /**
       * Each EventInfo pairs a lower camel event name with its handler class. The name lines up
       * with the addOn and removeOn methods on DrareZa; for example, firstPageButtonClicked goes
       * with addOnFirstPageButtonClicked.
       */
      public static final EventInfo FirstPageButtonClickedEventInfo = 
          new EventInfo(
              ClassInfo.drareZaClass != null ? ClassInfo.drareZaClass : (ClassInfo.drareZaClass = loadClass("crviewer.DrareZa.DrareZa")),
              "firstPageButtonClicked",
              ClassInfo.firstPageButtonClickedHandlerClass != null ? ClassInfo.firstPageButtonClickedHandlerClass : (ClassInfo.firstPageButtonClickedHandlerClass = loadClass("crviewer.DrareZa.FirstPageButtonClickedHandler")));

      public static final EventInfo LastPageButtonClickedEventInfo = 
          new EventInfo(
              ClassInfo.drareZaClass != null ? ClassInfo.drareZaClass : (ClassInfo.drareZaClass = loadClass("crviewer.DrareZa.DrareZa")),
              "lastPageButtonClicked",
              ClassInfo.lastPageButtonClickedHandlerClass != null ? ClassInfo.lastPageButtonClickedHandlerClass : (ClassInfo.lastPageButtonClickedHandlerClass = loadClass("crviewer.DrareZa.LastPageButtonClickedHandler")));

      public static final EventInfo PrevPageButtonClickedEventInfo = 
          new EventInfo(
              ClassInfo.drareZaClass != null ? ClassInfo.drareZaClass : (ClassInfo.drareZaClass = loadClass("crviewer.DrareZa.DrareZa")),
              "prevPageButtonClicked",
              ClassInfo.prevPageButtonClickedHandlerClass != null ? ClassInfo.prevPageButtonClickedHandlerClass : (ClassInfo.prevPageButtonClickedHandlerClass = loadClass("crviewer.DrareZa.PrevPageButtonClickedHandler")));

      public static final EventInfo NextPageButtonClickedEventInfo = 
          new EventInfo(
              ClassInfo.drareZaClass != null ? ClassInfo.drareZaClass : (ClassInfo.drareZaClass = loadClass("crviewer.DrareZa.DrareZa")),
              "nextPageButtonClicked",
              ClassInfo.nextPageButtonClickedHandlerClass != null ? ClassInfo.nextPageButtonClickedHandlerClass : (ClassInfo.nextPageButtonClickedHandlerClass = loadClass("crviewer.DrareZa.NextPageButtonClickedHandler")));

      /**
       * The handler class is loaded once through the same null-check-then-assign pattern, each one
       * into its own static field declared below.
       */
      public static final EventInfo GoToPageNClickedEventInfo = 
          new EventInfo(
              ClassInfo.drareZaClass != null ? ClassInfo.drareZaClass : (ClassInfo.drareZaClass = loadClass("crviewer.DrareZa.DrareZa")),
              "goToPageNClicked",
              ClassInfo.goToPageNClickedHandlerClass != null ? ClassInfo.goToPageNClickedHandlerClass : (ClassInfo.goToPageNClickedHandlerClass = loadClass("crviewer.DrareZa.GoToPageNClickedHandler")));

      public static final EventInfo StopButtonClickedEventInfo = 
          new EventInfo(
              ClassInfo.drareZaClass != null ? ClassInfo.drareZaClass : (ClassInfo.drareZaClass = loadClass("crviewer.DrareZa.DrareZa")),
              "stopButtonClicked",
              ClassInfo.stopButtonClickedHandlerClass != null ? ClassInfo.stopButtonClickedHandlerClass : (ClassInfo.stopButtonClickedHandlerClass = loadClass("crviewer.DrareZa.StopButtonClickedHandler")));

      public static final EventInfo RefreshButtonClickedEventInfo = 
          new EventInfo(
              ClassInfo.drareZaClass != null ? ClassInfo.drareZaClass : (ClassInfo.drareZaClass = loadClass("crviewer.DrareZa.DrareZa")),
              "refreshButtonClicked",
              ClassInfo.refreshButtonClickedHandlerClass != null ? ClassInfo.refreshButtonClickedHandlerClass : (ClassInfo.refreshButtonClickedHandlerClass = loadClass("crviewer.DrareZa.RefreshButtonClickedHandler")));

      public static final EventInfo PrintButtonClickedEventInfo = 
          new EventInfo(
              ClassInfo.drareZaClass != null ? ClassInfo.drareZaClass : (ClassInfo.drareZaClass = loadClass("crviewer.DrareZa.DrareZa")),
              "printButtonClicked",
              ClassInfo.printButtonClickedHandlerClass != null ? ClassInfo.printButtonClickedHandlerClass : (ClassInfo.printButtonClickedHandlerClass = loadClass("crviewer.DrareZa.PrintButtonClickedHandler")));

      public static final EventInfo GroupTreeButtonClickedEventInfo = 
          new EventInfo(
              ClassInfo.drareZaClass != null ? ClassInfo.drareZaClass : (ClassInfo.drareZaClass = loadClass("crviewer.DrareZa.DrareZa")),
              "groupTreeButtonClicked",
              ClassInfo.groupTreeButtonClickedHandlerClass != null ? ClassInfo.groupTreeButtonClickedHandlerClass : (ClassInfo.groupTreeButtonClickedHandlerClass = loadClass("crviewer.DrareZa.GroupTreeButtonClickedHandler")));

      public static final EventInfo ZoomLevelChangedEventInfo = 
          new EventInfo(
              ClassInfo.drareZaClass != null ? ClassInfo.drareZaClass : (ClassInfo.drareZaClass = loadClass("crviewer.DrareZa.DrareZa")),
              "zoomLevelChanged",
              ClassInfo.zoomLevelChangedHandlerClass != null ? ClassInfo.zoomLevelChangedHandlerClass : (ClassInfo.zoomLevelChangedHandlerClass = loadClass("crviewer.DrareZa.ZoomLevelChangedHandler")));

      public static final EventInfo SearchButtonClickedEventInfo = 
          new EventInfo(
              ClassInfo.drareZaClass != null ? ClassInfo.drareZaClass : (ClassInfo.drareZaClass = loadClass("crviewer.DrareZa.DrareZa")),
              "searchButtonClicked",
              ClassInfo.searchButtonClickedHandlerClass != null ? ClassInfo.searchButtonClickedHandlerClass : (ClassInfo.searchButtonClickedHandlerClass = loadClass("crviewer.DrareZa.SearchButtonClickedHandler")));

      /**
       * The class names given to loadClass are plain strings. A rename of a handler type must be
       * mirrored here, or loading fails with NoClassDefFoundError while ClassInfo is being
       * initialized.
       */
      public static final EventInfo DrillOnGroupEventInfo = 
          new EventInfo(
              ClassInfo.drareZaClass != null ? ClassInfo.drareZaClass : (ClassInfo.drareZaClass = loadClass("crviewer.DrareZa.DrareZa")),
              "drillOnGroup",
              ClassInfo.drillOnGroupHandlerClass != null ? ClassInfo.drillOnGroupHandlerClass : (ClassInfo.drillOnGroupHandlerClass = loadClass("crviewer.DrareZa.DrillOnGroupHandler")));

      public static final EventInfo DrillOnDetailEventInfo = 
          new EventInfo(
              ClassInfo.drareZaClass != null ? ClassInfo.drareZaClass : (ClassInfo.drareZaClass = loadClass("crviewer.DrareZa.DrareZa")),
              "drillOnDetail",
              ClassInfo.drillOnDetailHandlerClass != null ? ClassInfo.drillOnDetailHandlerClass : (ClassInfo.drillOnDetailHandlerClass = loadClass("crviewer.DrareZa.DrillOnDetailHandler")));

      public static final EventInfo ShowGroupEventInfo = 
          new EventInfo(
              ClassInfo.drareZaClass != null ? ClassInfo.drareZaClass : (ClassInfo.drareZaClass = loadClass("crviewer.DrareZa.DrareZa")),
              "showGroup",
              ClassInfo.showGroupHandlerClass != null ? ClassInfo.showGroupHandlerClass : (ClassInfo.showGroupHandlerClass = loadClass("crviewer.DrareZa.ShowGroupHandler")));

      public static final EventInfo SelectionFormulaButtonClickedEventInfo = 
          new EventInfo(
              ClassInfo.drareZaClass != null ? ClassInfo.drareZaClass : (ClassInfo.drareZaClass = loadClass("crviewer.DrareZa.DrareZa")),
              "selectionFormulaButtonClicked",
              ClassInfo.selectionFormulaButtonClickedHandlerClass != null ? ClassInfo.selectionFormulaButtonClickedHandlerClass : (ClassInfo.selectionFormulaButtonClickedHandlerClass = loadClass("crviewer.DrareZa.SelectionFormulaButtonClickedHandler")));

      public static final EventInfo SelectionFormulaBuiltEventInfo = 
          new EventInfo(
              ClassInfo.drareZaClass != null ? ClassInfo.drareZaClass : (ClassInfo.drareZaClass = loadClass("crviewer.DrareZa.DrareZa")),
              "selectionFormulaBuilt",
              ClassInfo.selectionFormulaBuiltHandlerClass != null ? ClassInfo.selectionFormulaBuiltHandlerClass : (ClassInfo.selectionFormulaBuiltHandlerClass = loadClass("crviewer.DrareZa.SelectionFormulaBuiltHandler")));

      public static final EventInfo ClickedEventInfo = 
          new EventInfo(
              ClassInfo.drareZaClass != null ? ClassInfo.drareZaClass : (ClassInfo.drareZaClass = loadClass("crviewer.DrareZa.DrareZa")),
              "clicked",
              ClassInfo.clickedHandlerClass != null ? ClassInfo.clickedHandlerClass : (ClassInfo.clickedHandlerClass = loadClass("crviewer.DrareZa.ClickedHandler")));

      public static final EventInfo DblClickedEventInfo = 
          new EventInfo(
              ClassInfo.drareZaClass != null ? ClassInfo.drareZaClass : (ClassInfo.drareZaClass = loadClass("crviewer.DrareZa.DrareZa")),
              "dblClicked",
              ClassInfo.dblClickedHandlerClass != null ? ClassInfo.dblClickedHandlerClass : (ClassInfo.dblClickedHandlerClass = loadClass("crviewer.DrareZa.DblClickedHandler")));

      public static final EventInfo DownloadStartedEventInfo = 
          new EventInfo(
              ClassInfo.drareZaClass != null ? ClassInfo.drareZaClass : (ClassInfo.drareZaClass = loadClass("crviewer.DrareZa.DrareZa")),
              "downloadStarted",
              ClassInfo.downloadStartedHandlerClass != null ? ClassInfo.downloadStartedHandlerClass : (ClassInfo.downloadStartedHandlerClass = loadClass("crviewer.DrareZa.DownloadStartedHandler")));

      public static final EventInfo DownloadFinishedEventInfo = 
          new EventInfo(
              ClassInfo.drareZaClass != null ? ClassInfo.drareZaClass : (ClassInfo.drareZaClass = loadClass("crviewer.DrareZa.DrareZa")),
              "downloadFinished",
              ClassInfo.downloadFinishedHandlerClass != null ? ClassInfo.downloadFinishedHandlerClass : (ClassInfo.downloadFinishedHandlerClass = loadClass("crviewer.DrareZa.DownloadFinishedHandler")));

      /**
       * ViewChanging and ViewChanged each get their own descriptor and handler class, matching
       * their separate fields on DrareZa.
       */
      public static final EventInfo ViewChangingEventInfo = 
          new EventInfo(
              ClassInfo.drareZaClass != null ? ClassInfo.drareZaClass : (ClassInfo.drareZaClass = loadClass("crviewer.DrareZa.DrareZa")),
              "viewChanging",
              ClassInfo.viewChangingHandlerClass != null ? ClassInfo.viewChangingHandlerClass : (ClassInfo.viewChangingHandlerClass = loadClass("crviewer.DrareZa.ViewChangingHandler")));

      public static final EventInfo ViewChangedEventInfo = 
          new EventInfo(
              ClassInfo.drareZaClass != null ? ClassInfo.drareZaClass : (ClassInfo.drareZaClass = loadClass("crviewer.DrareZa.DrareZa")),
              "viewChanged",
              ClassInfo.viewChangedHandlerClass != null ? ClassInfo.viewChangedHandlerClass : (ClassInfo.viewChangedHandlerClass = loadClass("crviewer.DrareZa.ViewChangedHandler")));

      /**
       * The event name already starts with "on", so the handler field in the host reads
       * onOnReportSourceError.
       */
      public static final EventInfo OnReportSourceErrorEventInfo = 
          new EventInfo(
              ClassInfo.drareZaClass != null ? ClassInfo.drareZaClass : (ClassInfo.drareZaClass = loadClass("crviewer.DrareZa.DrareZa")),
              "onReportSourceError",
              ClassInfo.onReportSourceErrorHandlerClass != null ? ClassInfo.onReportSourceErrorHandlerClass : (ClassInfo.onReportSourceErrorHandlerClass = loadClass("crviewer.DrareZa.OnReportSourceErrorHandler")));

      /**
       * Lazily loaded class references used by the definitions above
       */
      private static Class drareZaClass;
      /**
       * None of these cache fields has an initializer, and that matters. The static initializers
       * above run first and fill them; an explicit "= null" on these lines would run afterwards,
       * reset them, and force later uses to call Class.forName again.
       */
      private static Class closeButtonClickedHandlerClass;
      /**
       * Filled by FirstPageButtonClickedEventInfo's initializer. Each remaining field in this
       * block belongs to the EventInfo with the matching name in the same way.
       */
      private static Class firstPageButtonClickedHandlerClass;
      private static Class lastPageButtonClickedHandlerClass;
      private static Class prevPageButtonClickedHandlerClass;
      private static Class nextPageButtonClickedHandlerClass;
      private static Class goToPageNClickedHandlerClass;
      private static Class stopButtonClickedHandlerClass;
      private static Class refreshButtonClickedHandlerClass;
      private static Class printButtonClickedHandlerClass;
      private static Class groupTreeButtonClickedHandlerClass;
      private static Class zoomLevelChangedHandlerClass;
      private static Class searchButtonClickedHandlerClass;
      private static Class drillOnGroupHandlerClass;
      private static Class drillOnDetailHandlerClass;
      private static Class showGroupHandlerClass;
      private static Class selectionFormulaButtonClickedHandlerClass;
      private static Class selectionFormulaBuiltHandlerClass;
      private static Class clickedHandlerClass;
      private static Class dblClickedHandlerClass;
      private static Class downloadStartedHandlerClass;
      private static Class downloadFinishedHandlerClass;
      private static Class viewChangingHandlerClass;
      private static Class viewChangedHandlerClass;
      /**
       * Filled by OnReportSourceErrorEventInfo, the last event descriptor above.
       */
      private static Class onReportSourceErrorHandlerClass;

      // @event_info definitions
      public void getEvents(IEvents eventSet)
      {
         // Calling super first keeps the base AxHost events. The 24 additions then follow in the
         // same order as the handler fields are declared on DrareZa.
         super.getEvents(eventSet);
         eventSet.add(CloseButtonClickedEventInfo);
         eventSet.add(FirstPageButtonClickedEventInfo);
         eventSet.add(LastPageButtonClickedEventInfo);
         eventSet.add(PrevPageButtonClickedEventInfo);
         eventSet.add(NextPageButtonClickedEventInfo);
         eventSet.add(GoToPageNClickedEventInfo);
         eventSet.add(StopButtonClickedEventInfo);
         eventSet.add(RefreshButtonClickedEventInfo);
         eventSet.add(PrintButtonClickedEventInfo);
         eventSet.add(GroupTreeButtonClickedEventInfo);
         eventSet.add(ZoomLevelChangedEventInfo);
         eventSet.add(SearchButtonClickedEventInfo);
         eventSet.add(DrillOnGroupEventInfo);
         eventSet.add(DrillOnDetailEventInfo);
         eventSet.add(ShowGroupEventInfo);
         eventSet.add(SelectionFormulaButtonClickedEventInfo);
         eventSet.add(SelectionFormulaBuiltEventInfo);
         eventSet.add(ClickedEventInfo);
         eventSet.add(DblClickedEventInfo);
         eventSet.add(DownloadStartedEventInfo);
         eventSet.add(DownloadFinishedEventInfo);
         eventSet.add(ViewChangingEventInfo);
         eventSet.add(ViewChangedEventInfo);
         // Last of the 24. Every EventInfo declared above is added exactly once.
         eventSet.add(OnReportSourceErrorEventInfo);
      }

      public void getAttributes(IAttributes attrs) 
      {
         // Passes this ClassInfo, the DrareZa class and the attribute set on to
         // AxHost.getClientAttributes. The simple name drareZaClass is legal here because method
         // bodies may refer to fields declared anywhere in the class.
         AxHost.getClientAttributes(this, (drareZaClass != null ? drareZaClass : (drareZaClass = loadClass("crviewer.DrareZa.DrareZa"))), attrs);
      }

      /**
       * Calls to loadClass inside ClassInfo resolve to this copy, the innermost one in scope,
       * rather than to DrareZa.loadClass.
       */
      private static Class loadClass(String name) {
         try {
             return Class.forName(name);
         } catch(ClassNotFoundException cnfe) {
             // If this Error is thrown while ClassInfo's static initializers run, it aborts
             // initialization of ClassInfo. Any later use of the class then fails with
             // NoClassDefFoundError as well.
             throw new NoClassDefFoundError(cnfe.getMessage());
         }
      }
   
      // @property_info definitions
      public void getProperties(IProperties propertySet)
      {
         // super first, then the 18 flags in the same order as the descriptors are declared.
         super.getProperties(propertySet);
         propertySet.add(DisplayGroupTreePropertyInfo);
         propertySet.add(DisplayToolbarPropertyInfo);
         propertySet.add(EnableGroupTreePropertyInfo);
         propertySet.add(EnableNavigationControlsPropertyInfo);
         propertySet.add(EnableStopButtonPropertyInfo);
         propertySet.add(EnablePrintButtonPropertyInfo);
         propertySet.add(EnableZoomControlPropertyInfo);
         propertySet.add(EnableCloseButtonPropertyInfo);
         propertySet.add(EnableProgressControlPropertyInfo);
         propertySet.add(EnableSearchControlPropertyInfo);
         propertySet.add(EnableRefreshButtonPropertyInfo);
         propertySet.add(EnableDrillDownPropertyInfo);
         propertySet.add(EnableAnimationCtrlPropertyInfo);
         propertySet.add(EnableToolbarPropertyInfo);
         propertySet.add(DisplayBorderPropertyInfo);
         propertySet.add(DisplayTabsPropertyInfo);
         propertySet.add(DisplayBackgroundEdgePropertyInfo);
         // A descriptor declared above but left out of this list would exist yet never be
         // reported. Each of the 18 is added here exactly once.
         propertySet.add(EnablePopupMenuPropertyInfo);
      }

   }

}
