/*
 * Stand-in for com.roguewave.chart.awt.standard.v2_2.events.ChartClickListener: receives the
 * cell the user clicked on a Chart.
 */
package com.roguewave.chart.awt.standard.v2_2.events;

import java.util.EventListener;

public interface ChartClickListener extends EventListener
{
    void chartClick(ChartClickEvent event);
}
