/*
 * Concrete Java class for a line drawn on a report. Every method is native, so each get or set
 * goes to the COM object behind it, and the class keeps no state beyond its two identifiers. The
 * line is placed by top, left, bottom and right rather than by width and height. getParent gives
 * the owning section and getEndSection a second section, and neither can be set.
 */
package jalbetra;

import com.ms.com.IUnknown;
import com.ms.com.NoAutoScripting;
import com.ms.com._Guid;

public class LineObject
  implements IUnknown, NoAutoScripting, ILineObject
{
  public static final _Guid iid = new _Guid(195844770, (short)17609, (short)4561, (byte)-85, (byte)-20, (byte)0, (byte)-96, (byte)-55, (byte)39, (byte)75, (byte)-111);
  /**
   * clsid names the COM class this wrapper stands for, while iid names the interface it is used
   * through.
   */
  public static final _Guid clsid = new _Guid(-1267458224, (short)17830, (short)4561, (byte)-85, (byte)-20, (byte)0, (byte)-96, (byte)-55, (byte)39, (byte)75, (byte)-111);
  
  public native int getBottom();
  
  public native void setBottom(int bottom);
  
  public native int getLineThickness();
  
  public native void setLineThickness(int thickness);
  
  public native ISection getEndSection();
  
  public native ISection getParent();
  
  public native int getLineColor();
  
  public native void setLineColor(int color);
  
  public native boolean getSuppress();
  
  public native void setSuppress(boolean suppress);
  
  public native int getLineStyle();
  
  public native void setLineStyle(int style);
  
  public native int getTop();
  
  public native void setTop(int top);
  
  public native int getRight();
  
  public native void setRight(int right);
  
  public native int getLeft();
  
  public native void setLeft(int left);
  
  public native String getName();
  
  public native void setName(String name);
  
  public native boolean getExtendToBottomOfSection();
  
  public native void setExtendToBottomOfSection(boolean extend);
  
  public native int getKind();
}
