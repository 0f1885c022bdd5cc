/*
 * A report object that embeds another report. It carries the same position, border, color, shadow
 * and suppression properties as IReportObject, and adds CanGrow and the subreport's name.
 * OpenSubreport returns the embedded report as an IReport, so the caller then works with that
 * child through the same interface as the top report.
 */
package jalbetra;

import com.ms.com.IUnknown;
import com.ms.com._Guid;

public abstract interface ISubreportObject
  extends IUnknown
{
  public static final _Guid iid = new _Guid(195844594, (short)17609, (short)4561, (byte)-85, (byte)-20, (byte)0, (byte)-96, (byte)-55, (byte)39, (byte)75, (byte)-111);
  
  public abstract boolean getCanGrow();
  
  public abstract void setCanGrow(boolean canGrow);
  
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
  
  /**
   * SubreportName is kept apart from Name: Name is the object's own name shared with the other
   * object interfaces, while SubreportName appears only on this one.
   */
  public abstract String getSubreportName();
  
  public abstract void setSubreportName(String name);
  
  public abstract int getWidth();
  
  public abstract void setWidth(int width);
  
  public abstract int getTopLineStyle();
  
  public abstract void setTopLineStyle(int style);
  
  public abstract ISection getParent();
  
  /**
   * Takes no arguments and returns an IReport, giving access to the embedded report's sections,
   * fields and printing.
   */
  public abstract IReport OpenSubreport();
  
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
