/*
 * Stand-in for com.roguewave.blend.obbase.v2_0.OBBase: a plain AWT Panel; callers only import it.
 */
package com.roguewave.blend.obbase.v2_0;

import java.awt.Panel;

public class OBBase extends Panel
{
}
