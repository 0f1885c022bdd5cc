/*
 * Stand-in for com.roguewave.chart.awt.standard.v2_2.events.ChartClickEvent: a plain event naming
 * the data model of the clicked Chart and the row and column of the clicked cell (index 0).
 */
package com.roguewave.chart.awt.standard.v2_2.events;

import com.roguewave.chart.awt.core.v2_2.DataModel;

import java.util.EventObject;

public class ChartClickEvent extends EventObject
{
    private final DataModel model;
    private final int[] rows, columns;

    public ChartClickEvent(Object source, DataModel model, int row, int column)
    {
        super(source);
        this.model = model;
        rows = new int[] {row};
        columns = new int[] {column};
    }

    public DataModel getDataModel()
    {
        return model;
    }

    /** Column of the i-th clicked cell. */
    public int getColumn(int i)
    {
        return columns[i];
    }

    /** Row of the i-th clicked cell. */
    public int getRow(int i)
    {
        return rows[i];
    }
}
