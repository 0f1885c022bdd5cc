// Part of the report engine stand-in (see LocalReport): a report table, built on the tree's
// jalbetra.DatabaseTable, that takes its data as an ADO recordset through SetPrivateData (tag 3).
// It is not bound to a database server or driver, so those names are empty.
package jalbetra;

import com.ms.com.Variant;

public class LocalDatabaseTable extends DatabaseTable
{
    private lorsabex.Recordset recordset;

    public void SetPrivateData(int tag, Variant privateData)
    {
        if (tag != 3)
        {
            throw new RuntimeException("Unsupported private data tag: " + tag);
        }
        recordset = (lorsabex.Recordset) privateData.toObject();
    }

    lorsabex.Recordset getRecordset()
    {
        return recordset;
    }

    public String getDllName()
    {
        return "";
    }

    public String getLogOnServerName()
    {
        return "";
    }

    public String getLogOnDatabaseName()
    {
        return "";
    }

    public String getLocation()
    {
        return "";
    }
}
