/*
 * A text object in a section. It has the shared object properties (position, size, per-side line
 * styles, colors, drop shadow, suppression and page-break handling). It adds text color, font,
 * horizontal alignment, a maximum line count, and the CanGrow and SuppressIfDuplicated flags. The
 * text is read through getText but written through the method SetText, so there is no setText
 * property setter. getParent leads to the owning ISection.
 */
package jalbetra;

import com.ms.com.IUnknown;
import com.ms.com._Guid;

import almetro.Font;

public abstract interface ITextObject
  extends IUnknown
{
  public static final _Guid iid = new _Guid(195844578, (short)17609, (short)4561, (byte)-85, (byte)-20, (byte)0, (byte)-96, (byte)-55, (byte)39, (byte)75, (byte)-111);
  
  public abstract boolean getCanGrow();
  
  public abstract void setCanGrow(boolean canGrow);
  
  public abstract boolean getSuppress();
  
  public abstract int getLeftLineStyle();
  
  public abstract void setLeftLineStyle(int style);
  
  public abstract int getRightLineStyle();
  
  public abstract void setRightLineStyle(int style);
  
  public abstract void setSuppress(boolean suppress);
  
  public abstract boolean getSuppressIfDuplicated();
  
  public abstract int getBackColor();
  
  public abstract void setBackColor(int color);
  
  public abstract int getBorderColor();
  
  public abstract void setBorderColor(int color);
  
  public abstract boolean getCloseAtPageBreak();
  
  public abstract void setCloseAtPageBreak(boolean close);
  
  public abstract int getTextColor();
  
  public abstract void setTextColor(int color);
  
  public abstract void setSuppressIfDuplicated(boolean suppress);
  
  public abstract String getName();
  
  public abstract void setName(String name);
  
  public abstract int getWidth();
  
  public abstract void setWidth(int width);
  
  public abstract int getTopLineStyle();
  
  public abstract void setTopLineStyle(int style);
  
  /**
   * The only shown way to change the text; getText reads it back.
   */
  public abstract void SetText(String text);
  
  public abstract ISection getParent();
  
  public abstract int getTop();
  
  public abstract void setTop(int top);
  
  /**
   * The line limit is a short, so values above 32767 cannot be passed.
   */
  public abstract short getMaxNumberOfLines();
  
  public abstract void setMaxNumberOfLines(short maxLines);
  
  /**
   * The font type is almetro.Font, not java.awt.Font, so callers must build that type to call
   * setFont.
   */
  public abstract Font getFont();
  
  public abstract void setFont(Font font);
  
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
  
  public abstract int getHorAlignment();
  
  public abstract void setHorAlignment(int alignment);
  
  public abstract String getText();
}
