/*
 * Stand-in for com.roguewave.chart.awt.core.v2_2.DataModel: a plain read-only table of values,
 * rows by columns, with row and column labels, a name (the chart title) and a column-axis title.
 * A model tells its PropertyChangeListeners (the charts showing it) when its contents change.
 */
package com.roguewave.chart.awt.core.v2_2;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

public abstract class DataModel
{
    private final PropertyChangeSupport listeners = new PropertyChangeSupport(this);

    public abstract int getRowCount();

    public abstract int getColumnCount();

    public abstract double getValue(int row, int col);

    public abstract String getRowLabel(int row);

    public abstract String getColumnLabel(int col);

    /** The chart title, or null. */
    public abstract String getName();

    /** The column-axis title, or null. */
    public abstract String getColumnVariableName();

    public void addPropertyChangeListener(PropertyChangeListener l)
    {
        listeners.addPropertyChangeListener(l);
    }

    protected void fireDataChanged()
    {
        listeners.firePropertyChange("data", null, null);
    }
}
