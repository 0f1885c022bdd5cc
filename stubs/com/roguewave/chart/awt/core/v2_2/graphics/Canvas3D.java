/*
 * Stand-in for com.roguewave.chart.awt.core.v2_2.graphics.Canvas3D: a plain AWT Canvas, the base
 * of the chart component.
 */
package com.roguewave.chart.awt.core.v2_2.graphics;

import java.awt.Canvas;

public class Canvas3D extends Canvas
{
}
