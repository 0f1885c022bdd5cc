/*
 * One section of a report. It holds its layout flags (new page before and after, keep together,
 * print at bottom of page, underlay, suppression and suppress-if-blank), its height, width and
 * back color, and the IReportObjects collection holding what it shows. getParent returns the IArea
 * above it, while ISections is the collection through which IReport hands sections out.
 */
package jalbetra;

import com.ms.com.IUnknown;
import com.ms.com._Guid;

public abstract interface ISection
  extends IUnknown
{
  public static final _Guid iid = new _Guid(195844514, (short)17609, (short)4561, (byte)-85, (byte)-20, (byte)0, (byte)-96, (byte)-55, (byte)39, (byte)75, (byte)-111);
  
  /**
   * The section number is a short with no setter; MinimumHeight and Width are likewise read-only,
   * while Height can be set.
   */
  public abstract short getNumber();
  
  public abstract IReportObjects getReportObjects();
  
  public abstract boolean getUnderlaySection();
  
  public abstract void setUnderlaySection(boolean underlay);
  
  public abstract IArea getParent();
  
  public abstract boolean getSuppress();
  
  public abstract void setSuppress(boolean suppress);
  
  public abstract boolean getResetPageNumberAfter();
  
  public abstract void setResetPageNumberAfter(boolean reset);
  
  public abstract boolean getPrintAtBottomOfPage();
  
  public abstract void setPrintAtBottomOfPage(boolean printAtBottom);
  
  public abstract int getBackColor();
  
  public abstract void setBackColor(int color);
  
  public abstract boolean getNewPageBefore();
  
  public abstract void setNewPageBefore(boolean newPage);
  
  public abstract String getName();
  
  public abstract void setName(String name);
  
  public abstract int getHeight();
  
  public abstract void setHeight(int height);
  
  public abstract boolean getNewPageAfter();
  
  public abstract void setNewPageAfter(boolean newPage);
  
  public abstract boolean getKeepTogether();
  
  public abstract void setKeepTogether(boolean keepTogether);
  
  public abstract int getMinimumHeight();
  
  public abstract int getWidth();
  
  public abstract boolean getSuppressIfBlank();
  
  public abstract void setSuppressIfBlank(boolean suppress);
}
