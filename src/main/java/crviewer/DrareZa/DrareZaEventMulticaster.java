/*
 * Each method turns one _ICRViewerEvents callback into a new event object built from its arguments
 * in the same order and calls invoke on the parent's matching on... field, with the parent DrareZa
 * as sender. The parent reference is the only state, shared by every method. Handler fields are
 * read at call time, so attaching or clearing a handler on the parent takes effect on the next
 * callback with nothing to update here. boolean[] arguments pass through unchanged, so a handler
 * that writes an element writes into the caller's own array.
 */
package crviewer.DrareZa;

import com.ms.com.NoAutoMarshaling;
import com.ms.com.NoAutoScripting;
import com.ms.com.Variant;

import crviewer._ICRViewerEvents;

/**
 * Receives the viewer control's COM event callbacks and forwards each one to the matching handler
 * field on the owning DrareZa, if one is attached.
 */
class DrareZaEventMulticaster implements _ICRViewerEvents, NoAutoScripting, NoAutoMarshaling {
    /**
     * Set by the constructor and dereferenced by every callback before the null check on the
     * handler, so a null parent makes any callback throw NullPointerException even when no handler
     * is attached.
     */
    DrareZa parent;

    /**
     * Example: with onShowGroup null the method returns without building an event; otherwise the
     * groupName Variant and useDefault array reach the handler as received.
     */
    public void ShowGroup(Variant groupName, boolean[] useDefault) {
        if (parent.onShowGroup != null) {
            parent.onShowGroup.invoke(parent, new ShowGroupEvent(groupName, useDefault));
        }
    }

    public void NextPageButtonClicked(boolean[] useDefault) {
        if (parent.onNextPageButtonClicked != null) {
            parent.onNextPageButtonClicked.invoke(parent, new NextPageButtonClickedEvent(useDefault));
        }
    }

    public void RefreshButtonClicked(boolean[] useDefault) {
        if (parent.onRefreshButtonClicked != null) {
            parent.onRefreshButtonClicked.invoke(parent, new RefreshButtonClickedEvent(useDefault));
        }
    }

    /**
     * Carries no useDefault array; the short zoom level is copied into the event by value.
     */
    public void ZoomLevelChanged(short zoomLevel) {
        if (parent.onZoomLevelChanged != null) {
            parent.onZoomLevelChanged.invoke(parent, new ZoomLevelChangedEvent(zoomLevel));
        }
    }

    public void SearchButtonClicked(String text, boolean[] useDefault) {
        if (parent.onSearchButtonClicked != null) {
            parent.onSearchButtonClicked.invoke(parent, new SearchButtonClickedEvent(text, useDefault));
        }
    }

    /**
     * x, y and eventInfo go into the event unchanged; Clicked further down builds a ClickedEvent
     * from the same four arguments, and each fires only its own handler field.
     */
    public void DblClicked(int x, int y, Variant eventInfo, boolean[] useDefault) {
        if (parent.onDblClicked != null) {
            parent.onDblClicked.invoke(parent, new DblClickedEvent(x, y, eventInfo, useDefault));
        }
    }

    public void LastPageButtonClicked(boolean[] useDefault) {
        if (parent.onLastPageButtonClicked != null) {
            parent.onLastPageButtonClicked.invoke(parent, new LastPageButtonClickedEvent(useDefault));
        }
    }

    public void PrevPageButtonClicked(boolean[] useDefault) {
        if (parent.onPrevPageButtonClicked != null) {
            parent.onPrevPageButtonClicked.invoke(parent, new PrevPageButtonClickedEvent(useDefault));
        }
    }

    /**
     * Both download callbacks carry only loadingType and no useDefault array.
     */
    public void DownloadStarted(int loadingType) {
        if (parent.onDownloadStarted != null) {
            parent.onDownloadStarted.invoke(parent, new DownloadStartedEvent(loadingType));
        }
    }

    public void DownloadFinished(int loadingType) {
        if (parent.onDownloadFinished != null) {
            parent.onDownloadFinished.invoke(parent, new DownloadFinishedEvent(loadingType));
        }
    }

    /**
     * openErrorMessage becomes the event's errorMsg field and errorCode its errorCode field.
     */
    public void OnReportSourceError(String openErrorMessage, int errorCode, boolean[] useDefault) {
        if (parent.onOnReportSourceError != null) {
            parent.onOnReportSourceError.invoke(parent, new OnReportSourceErrorEvent(openErrorMessage, errorCode, useDefault));
        }
    }

    /**
     * The parameter spelling selctionFormula matches the event's field of the same name.
     */
    public void SelectionFormulaBuilt(String selctionFormula, boolean[] useDefault) {
        if (parent.onSelectionFormulaBuilt != null) {
            parent.onSelectionFormulaBuilt.invoke(parent, new SelectionFormulaBuiltEvent(selctionFormula, useDefault));
        }
    }

    /**
     * Package-private, so only code in this package can create the bridge for a DrareZa.
     */
    DrareZaEventMulticaster(DrareZa parent) {
        this.parent = parent;
    }

    /**
     * nameList becomes the event's GroupNameList field and drillType its DrillType.
     */
    public void DrillOnGroup(Variant nameList, int drillType, boolean[] useDefault) {
        if (parent.onDrillOnGroup != null) {
            parent.onDrillOnGroup.invoke(parent, new DrillOnGroupEvent(nameList, drillType, useDefault));
        }
    }

    public void FirstPageButtonClicked(boolean[] useDefault) {
        if (parent.onFirstPageButtonClicked != null) {
            parent.onFirstPageButtonClicked.invoke(parent, new FirstPageButtonClickedEvent(useDefault));
        }
    }

    /**
     * The loadingType value is forwarded as the first argument to StopButtonClickedEvent.
     */
    public void StopButtonClicked(int loadingType, boolean[] useDefault) {
        if (parent.onStopButtonClicked != null) {
            parent.onStopButtonClicked.invoke(parent, new StopButtonClickedEvent(loadingType, useDefault));
        }
    }

    public void PrintButtonClicked(boolean[] useDefault) {
        if (parent.onPrintButtonClicked != null) {
            parent.onPrintButtonClicked.invoke(parent, new PrintButtonClickedEvent(useDefault));
        }
    }

    /**
     * ViewChanging and ViewChanged take the same two indexes but each fires only its own handler
     * field, so a listener on one does not see the other.
     */
    public void ViewChanging(int oldViewIndex, int newViewIndex) {
        if (parent.onViewChanging != null) {
            parent.onViewChanging.invoke(parent, new ViewChangingEvent(oldViewIndex, newViewIndex));
        }
    }

    public void CloseButtonClicked(boolean[] useDefault) {
        if (parent.onCloseButtonClicked != null) {
            parent.onCloseButtonClicked.invoke(parent, new CloseButtonClickedEvent(useDefault));
        }
    }

    /**
     * Here the array comes before the page number; GoToPageNClickedEvent's constructor takes the
     * same order, so the two signatures must change together.
     */
    public void GoToPageNClicked(boolean[] useDefault, short pageNumber) {
        if (parent.onGoToPageNClicked != null) {
            parent.onGoToPageNClicked.invoke(parent, new GoToPageNClickedEvent(useDefault, pageNumber));
        }
    }

    /**
     * visible is a plain boolean rather than an array, so the event holds a copy that a handler
     * cannot pass back.
     */
    public void GroupTreeButtonClicked(boolean visible) {
        if (parent.onGroupTreeButtonClicked != null) {
            parent.onGroupTreeButtonClicked.invoke(parent, new GroupTreeButtonClickedEvent(visible));
        }
    }

    /**
     * The String[] formulaList is passed to the event constructor as received, with no copy made
     * here.
     */
    public void SelectionFormulaButtonClicked(String[] formulaList, boolean[] useDefault) {
        if (parent.onSelectionFormulaButtonClicked != null) {
            parent.onSelectionFormulaButtonClicked.invoke(parent, new SelectionFormulaButtonClickedEvent(formulaList, useDefault));
        }
    }

    public void Clicked(int x, int y, Variant eventInfo, boolean[] useDefault) {
        if (parent.onClicked != null) {
            parent.onClicked.invoke(parent, new ClickedEvent(x, y, eventInfo, useDefault));
        }
    }

    public void ViewChanged(int oldViewIndex, int newViewIndex) {
        if (parent.onViewChanged != null) {
            parent.onViewChanged.invoke(parent, new ViewChangedEvent(oldViewIndex, newViewIndex));
        }
    }

    /**
     * fieldValues and selectedFieldIndex are passed in that order, filling DrillOnDetailEvent's
     * FieldValues and SelectedFieldIndex.
     */
    public void DrillOnDetail(Variant fieldValues, int selectedFieldIndex, boolean[] useDefault) {
        if (parent.onDrillOnDetail != null) {
            parent.onDrillOnDetail.invoke(parent, new DrillOnDetailEvent(fieldValues, selectedFieldIndex, useDefault));
        }
    }
}
