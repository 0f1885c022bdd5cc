/*
 * Concrete native wrapper for a section object that holds a picture. Besides the shared object
 * properties (position, size, per-side line styles, colors, drop shadow, suppression and page
 * breaks), it exposes cropping on each of the four sides as ints. It also has X and Y scaling as
 * doubles, and the rendered picture as an almetro.Picture through getFormattedPicture and
 * setFormattedPicture. Every method is native, so nothing is stored on the Java side and each call
 * goes to the COM object.
 */
package jalbetra;

import com.ms.com.IUnknown;
import com.ms.com.NoAutoScripting;
import com.ms.com._Guid;

import almetro.Picture;

public class OleObject
  implements IUnknown, NoAutoScripting, ICROleObject
{
  public static final _Guid iid = new _Guid(195844738, (short)17609, (short)4561, (byte)-85, (byte)-20, (byte)0, (byte)-96, (byte)-55, (byte)39, (byte)75, (byte)-111);
  /**
   * clsid identifies the COM class for this wrapper; iid above identifies the interface it is
   * reached through.
   */
  public static final _Guid clsid = new _Guid(-1267458256, (short)17830, (short)4561, (byte)-85, (byte)-20, (byte)0, (byte)-96, (byte)-55, (byte)39, (byte)75, (byte)-111);
  
  public native int getTopCropping();
  
  public native boolean getSuppress();
  
  public native int getLeftLineStyle();
  
  public native void setLeftLineStyle(int style);
  
  public native int getRightLineStyle();
  
  public native void setRightLineStyle(int style);
  
  public native void setSuppress(boolean suppress);
  
  public native void setTopCropping(int cropping);
  
  /**
   * Scaling is a separate double per axis, so X and Y can be set to different factors, whereas
   * cropping is a whole int per side.
   */
  public native double getXScaling();
  
  public native void setXScaling(double scaling);
  
  public native int getBackColor();
  
  public native void setBackColor(int color);
  
  public native int getBorderColor();
  
  public native void setBorderColor(int color);
  
  public native boolean getCloseAtPageBreak();
  
  public native void setCloseAtPageBreak(boolean close);
  
  public native String getName();
  
  public native void setName(String name);
  
  public native int getWidth();
  
  public native void setWidth(int width);
  
  public native int getLeftCropping();
  
  public native void setLeftCropping(int cropping);
  
  public native int getRightCropping();
  
  public native void setRightCropping(int cropping);
  
  public native int getTopLineStyle();
  
  public native void setTopLineStyle(int style);
  
  public native int getBottomCropping();
  
  public native ISection getParent();
  
  public native void setBottomCropping(int cropping);
  
  public native Picture getFormattedPicture();
  
  public native void setFormattedPicture(Picture picture);
  
  public native int getTop();
  
  public native void setTop(int top);
  
  public native double getYScaling();
  
  public native void setYScaling(double scaling);
  
  public native int getLeft();
  
  public native void setLeft(int left);
  
  public native int getBottomLineStyle();
  
  public native void setBottomLineStyle(int style);
  
  public native int getHeight();
  
  public native void setHeight(int height);
  
  public native boolean getKeepTogether();
  
  public native boolean getHasDropShadow();
  
  public native void setHasDropShadow(boolean hasDropShadow);
  
  public native void setKeepTogether(boolean keepTogether);
  
  public native int getKind();
}
