/*
 * Common view of any object placed in a report section. It covers position and size, a line style
 * for each of the four borders, back and border colors, drop shadow, suppression and page-break
 * handling, each as a get/set pair. getParent leads back to the owning ISection. getKind returns
 * an int code supplied by the component, with no setter.
 */
package jalbetra;

import com.ms.com.IUnknown;
import com.ms.com._Guid;

public abstract interface IReportObject
  extends IUnknown
{
  public static final _Guid iid = new _Guid(195844610, (short)17609, (short)4561, (byte)-85, (byte)-20, (byte)0, (byte)-96, (byte)-55, (byte)39, (byte)75, (byte)-111);
  
  /**
   * Suppress, KeepTogether, CloseAtPageBreak and the four line styles appear with the same
   * signatures on ISubreportObject and ITextObject.
   */
  public abstract boolean getSuppress();
  
  public abstract int getLeftLineStyle();
  
  public abstract void setLeftLineStyle(int style);
  
  public abstract int getRightLineStyle();
  
  public abstract void setRightLineStyle(int style);
  
  public abstract void setSuppress(boolean suppress);
  
  public abstract int getBackColor();
  
  public abstract void setBackColor(int color);
  
  public abstract int getBorderColor();
  
  public abstract void setBorderColor(int color);
  
  public abstract boolean getCloseAtPageBreak();
  
  public abstract void setCloseAtPageBreak(boolean close);
  
  public abstract String getName();
  
  public abstract void setName(String name);
  
  public abstract boolean getEnableTightHorizontal();
  
  public abstract void setEnableTightHorizontal(boolean enable);
  
  /**
   * Position and size are four separate int properties, top, left, width and height, in whatever
   * units the component uses; setting one does not touch the others on the Java side.
   */
  public abstract int getWidth();
  
  public abstract void setWidth(int width);
  
  public abstract int getTopLineStyle();
  
  public abstract void setTopLineStyle(int style);
  
  public abstract ISection getParent();
  
  public abstract int getTop();
  
  public abstract void setTop(int top);
  
  public abstract int getLeft();
  
  public abstract void setLeft(int left);
  
  public abstract int getBottomLineStyle();
  
  public abstract void setBottomLineStyle(int style);
  
  public abstract int getHeight();
  
  public abstract void setHeight(int height);
  
  public abstract boolean getKeepTogether();
  
  public abstract boolean getHasDropShadow();
  
  public abstract void setHasDropShadow(boolean hasDropShadow);
  
  public abstract void setKeepTogether(boolean keepTogether);
  
  public abstract int getKind();
}
