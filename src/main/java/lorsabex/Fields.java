package lorsabex;

import com.ms.com.IUnknown;

/**
 * The fields of a recordset; only the members called are declared.
 */
public interface Fields extends IUnknown
{
    /**
     * Adds a column: name, ADO type code (200 text, 5 number), defined size and attributes.
     */
    public void Append(String name, int type, int definedSize, int attrib);

    /**
     * The number of columns the recordset has so far.
     */
    public int getCount();
}
