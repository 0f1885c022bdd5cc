/*
 * Stand-in for com.roguewave.chart.awt.datamodels.v2_2.DataAdaptor: a plain writable table of
 * rows by columns with labels, name and column-axis title. The sizes given are the initial
 * ones; writing past them enlarges the table.
 */
package com.roguewave.chart.awt.datamodels.v2_2;

import com.roguewave.chart.awt.core.v2_2.DataModel;

import java.util.Arrays;

public class DataAdaptor extends DataModel
{
    private int rows, cols;
    private double[][] values;
    private String[] rowLabels, columnLabels;
    private String name, columnVariableName;

    public DataAdaptor(int rows, int cols)
    {
        this.rows = rows;
        this.cols = cols;
        values = new double[rows][cols];
        rowLabels = new String[rows];
        columnLabels = new String[cols];
    }

    private void ensure(int r, int c)
    {
        if (r <= rows && c <= cols)
            return;
        r = Math.max(r, rows);
        c = Math.max(c, cols);
        double[][] v = new double[r][c];
        for (int i = 0; i < rows; i++)
            System.arraycopy(values[i], 0, v[i], 0, cols);
        values = v;
        rowLabels = Arrays.copyOf(rowLabels, r);
        columnLabels = Arrays.copyOf(columnLabels, c);
        rows = r;
        cols = c;
    }

    public void setValue(double v, int row, int col)
    {
        ensure(row + 1, col + 1);
        values[row][col] = v;
    }

    public void setRowLabel(String label, int row)
    {
        ensure(row + 1, 0);
        rowLabels[row] = label;
    }

    public void setColumnLabel(String label, int col)
    {
        ensure(0, col + 1);
        columnLabels[col] = label;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setColumnVariableName(String name)
    {
        columnVariableName = name;
    }

    public int getRowCount()
    {
        return rows;
    }

    public int getColumnCount()
    {
        return cols;
    }

    public double getValue(int row, int col)
    {
        return values[row][col];
    }

    public String getRowLabel(int row)
    {
        return rowLabels[row];
    }

    public String getColumnLabel(int col)
    {
        return columnLabels[col];
    }

    public String getName()
    {
        return name;
    }

    public String getColumnVariableName()
    {
        return columnVariableName;
    }
}
