/*
 * Stand-in for com.roguewave.blend.text.v2_0.Text: a plain AWT text field; callers only use it as
 * a field type compared with TextEvent sources.
 */
package com.roguewave.blend.text.v2_0;

import java.awt.TextField;

public class Text extends TextField
{
}
