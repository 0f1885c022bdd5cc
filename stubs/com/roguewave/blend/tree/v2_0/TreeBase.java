/*
 * Stand-in for com.roguewave.blend.tree.v2_0.TreeBase: a plain AWT Panel; callers only use it as a
 * field type compared with event sources.
 */
package com.roguewave.blend.tree.v2_0;

import java.awt.Panel;

public class TreeBase extends Panel
{
}
