package crviewer;

import com.ms.com.IUnknown;

/**
 * The report viewer control's outgoing events. Only the page-button events are fired to the
 * sink, so only those are declared; DrareZaEventMulticaster also carries the others.
 */
public interface _ICRViewerEvents extends IUnknown
{
    /**
     * Each takes the caller's boolean array, so the sink can write its answer back through it.
     */
    void FirstPageButtonClicked(boolean[] useDefault);

    void LastPageButtonClicked(boolean[] useDefault);

    void NextPageButtonClicked(boolean[] useDefault);

    void PrevPageButtonClicked(boolean[] useDefault);
}
