// Stand-in for the ADO Recordset COM class: a plain in-memory recordset with no data source.
// Fields are appended, Open makes it usable, AddNew adds a row (values matched to the columns by
// name) and Close drops the rows. The report engine stand-in reads the columns and rows back.
package lorsabex;

import com.ms.com.IUnknown;
import com.ms.com.Variant;

import java.util.ArrayList;
import java.util.List;

public class Recordset implements IUnknown
{
    private final RecordsetFields fields = new RecordsetFields();
    private final List<Object[]> rows = new ArrayList<Object[]>();
    private int cursorLocation;
    private boolean open;

    /**
     * Kept only: the rows are always held here, as with a client-side cursor (3).
     */
    public void setCursorLocation(int cursorLocation)
    {
        this.cursorLocation = cursorLocation;
    }

    public Fields getFields()
    {
        return fields;
    }

    /**
     * Without a source the recordset is opened empty, to be filled by AddNew.
     */
    public void Open(Variant source, Variant activeConnection, int cursorType, int lockType,
                     int options)
    {
        // Every argument is ignored in this stub, so a given source is never read, unlike ADO,
        // which opens that source and fills the rows from it.
        open = true;
    }

    /**
     * fieldList and values hold arrays of Variants: column names and their values.
     */
    public void AddNew(Variant fieldList, Variant values)
    {
        if (!open)
        {
            throw new RuntimeException("Operation is not allowed when the object is closed.");
        }
        Variant[] names = fieldList.getVariantArray();
        Variant[] vals = values.getVariantArray();
        Object[] row = new Object[fields.names.size()];
        for (int i = 0; i < names.length; i++)
        {
            int column = fields.names.indexOf(names[i].toObject());
            if (column < 0)
            {
                throw new RuntimeException("Item cannot be found: " + names[i].toObject());
            }
            row[column] = vals[i].toObject();
        }
        rows.add(row);
    }

    public void Close()
    {
        open = false;
        rows.clear();
    }

    public String[] getColumnNames()
    {
        return fields.names.toArray(new String[0]);
    }

    public List<Object[]> getRows()
    {
        return new ArrayList<Object[]>(rows);
    }

    private static class RecordsetFields implements Fields
    {
        private final List<String> names = new ArrayList<String>();

        /**
         * Only the name is kept: values are held as they are given.
         */
        public void Append(String name, int type, int definedSize, int attrib)
        {
            names.add(name);
        }

        public int getCount()
        {
            return names.size();
        }
    }
}
