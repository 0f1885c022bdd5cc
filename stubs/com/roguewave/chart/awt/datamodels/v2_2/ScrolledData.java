/*
 * Stand-in for com.roguewave.chart.awt.datamodels.v2_2.ScrolledData: a plain window of a given
 * number of columns over another DataModel, starting at a movable column offset; moving it tells
 * the charts showing the window to redraw.
 */
package com.roguewave.chart.awt.datamodels.v2_2;

import com.roguewave.chart.awt.core.v2_2.DataModel;

public class ScrolledData extends DataModel
{
    private final DataModel source;
    private final int visible;
    private int offset = 0;

    public ScrolledData(DataModel source, int visibleColumns)
    {
        this.source = source;
        visible = visibleColumns;
    }

    /** Makes column firstColumn of the source the first column of the window. */
    public void setOffset(int firstColumn)
    {
        offset = firstColumn;
        fireDataChanged();
    }

    public int getRowCount()
    {
        return source.getRowCount();
    }

    public int getColumnCount()
    {
        return Math.max(0, Math.min(visible, source.getColumnCount() - offset));
    }

    public double getValue(int row, int col)
    {
        return source.getValue(row, col + offset);
    }

    public String getRowLabel(int row)
    {
        return source.getRowLabel(row);
    }

    public String getColumnLabel(int col)
    {
        return source.getColumnLabel(col + offset);
    }

    public String getName()
    {
        return source.getName();
    }

    public String getColumnVariableName()
    {
        return source.getColumnVariableName();
    }
}
