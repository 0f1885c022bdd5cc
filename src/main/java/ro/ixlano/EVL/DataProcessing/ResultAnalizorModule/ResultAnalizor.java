/*
 * Keeps three keyword lists, filled by init from whitespace-separated strings, and answers whether
 * a key belongs to the numeric, date or string list, ignoring case. init must run before any
 * lookup because the lists start null.
 */
package ro.ixlano.EVL.DataProcessing.ResultAnalizorModule;

import java.util.StringTokenizer;
import java.util.Vector;

public class ResultAnalizor {

  /**
   * Holds the tokens of init's first argument and stays null until init runs.
   */
  Vector numeric = null;
  Vector date = null;
  Vector string = null;

  public ResultAnalizor() {

  }

  /**
   * Linear scan that ignores case, so a key of Price matches a token PRICE, and duplicate tokens
   * change nothing.
   */
  public boolean isNumeric(String key) {
    for (int i = 0; i < numeric.size(); i++)
      if (((String) numeric.elementAt(i)).equalsIgnoreCase(key))
        return true;
    return false;
  }

  public boolean isDate(String key) {
    for (int i = 0; i < date.size(); i++)
      if (((String) date.elementAt(i)).equalsIgnoreCase(key))
        return true;
    return false;
  }

  public boolean isString(String key) {
    for (int i = 0; i < string.size(); i++)
      if (((String) string.elementAt(i)).equalsIgnoreCase(key))
        return true;
    return false;
  }

  /**
   * Each call replaces all three lists. StringTokenizer splits on whitespace, so "a b\tc" gives
   * three entries and an empty string gives an empty list.
   */
  public void init(String numeric, String date, String string) {
    StringTokenizer st;

    this.numeric = new Vector();
    st = new StringTokenizer(numeric);
    while (st.hasMoreTokens())
      this.numeric.addElement(st.nextElement());

    this.date = new Vector();
    st = new StringTokenizer(date);
    while (st.hasMoreTokens())
      this.date.addElement(st.nextElement());

    this.string = new Vector();
    st = new StringTokenizer(string);
    while (st.hasMoreTokens())
      this.string.addElement(st.nextElement());
  }
}
