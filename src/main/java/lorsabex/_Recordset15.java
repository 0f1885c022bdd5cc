/*
 * Declares a COM record set on top of _ADO: opening from a source and connection, moving a
 * current-record position, reading and editing field values, single and batch updates, filtering,
 * sorting and paging. The Move methods step the position, and getBOF and getEOF report when it has
 * gone past either end. Paging is read and set through page size, absolute page and page count,
 * while GetRows reads many rows in one call.
 */
package lorsabex;

import com.ms.com.Variant;
import com.ms.com._Guid;

public interface _Recordset15 extends _ADO
{
    public Variant getActiveConnection();

    /**
     * Overloaded by the Variant form further down, so callers can pass either a plain object or a
     * Variant as the connection.
     */
    public void setActiveConnection(java.lang.Object param0);

    public int getAbsolutePage();

    public void setAbsolutePage(int param0);

    public int getPageSize();

    public void setPageSize(int param0);

    public void Update(Variant param0, Variant param1);

    public int getState();

    public Variant getBookmark();

    public void setBookmark(Variant param0);

    public int getLockType();

    public void setLockType(int param0);

    public int getCursorLocation();

    public void setCursorLocation(int param0);

    public Variant getCollect(Variant param0);

    public void CancelUpdate();

    public void setCollect(Variant param0, Variant param1);

    public int getMarshalOptions();

    public void setMarshalOptions(int param0);

    public Variant GetRows(int param0, Variant param1, Variant param2);

    public int getStatus();

    public void MoveFirst();

    public int getMaxRecords();

    public void setMaxRecords(int param0);

    /**
     * Only method here with named parameters; cursor and lock types go in as int codes, the same
     * kind of value getCursorType and getLockType return.
     */
    public void Open(Variant source, Variant activeConnection, int cursorType, int lockType, int options);

    public void AddNew(Variant fieldList, Variant values);

    public void Move(int param0, Variant param1);

    public boolean getBOF();

    /**
     * Two setSource overloads accept an object or a string, while getSource returns the value as a
     * Variant.
     */
    public void setSource(java.lang.Object param0);

    public void setSource(java.lang.String param0);

    public Variant getSource();

    public String getSort();

    public int getAbsolutePosition();

    public void setAbsolutePosition(int param0);

    public void setSort(java.lang.String param0);

    public void UpdateBatch(int param0);

    public int getRecordCount();

    public int getPageCount();

    public _Recordset NextRecordset(Variant param0);

    public int getEditMode();

    public int getCursorType();

    public void setCursorType(int param0);

    public Variant getFilter();

    public void setFilter(Variant param0);

    public void CancelBatch(int param0);

    public boolean Supports(int param0);

    public Fields getFields();

    public void MoveLast();

    public _Recordset _xClone();

    public void Requery(int param0);

    public void MoveNext();

    public Properties getProperties();

    public int getCacheSize();

    public void setCacheSize(int param0);

    public void Close();

    public void MovePrevious();

    public void _xResync(int param0);

    public void Delete(int param0);

    public void Find(java.lang.String param0, int param1, int param2, Variant param3);

    public boolean getEOF();

    public void setActiveConnection(Variant param0);

    /**
     * Interface identifier for this record-set interface, as a constant for lookups by GUID.
     */
    public static final _Guid iid = new _Guid(1294, (short)0, (short)16, (byte)128, (byte)0, (byte)0, (byte)170, (byte)0, (byte)109, (byte)46, (byte)164);
}
