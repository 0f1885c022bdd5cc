/*
 * Event interface for sections whose single callback, Format, receives its context as an untyped
 * Object.
 */
package jalbetra;

import com.ms.com.IUnknown;
import com.ms.com._Guid;

public abstract interface ISectionEvent
  extends IUnknown
{
  public static final _Guid iid = new _Guid(195844516, (short)17609, (short)4561, (byte)-85, (byte)-20, (byte)0, (byte)-96, (byte)-55, (byte)39, (byte)75, (byte)-111);
  
  public abstract void Format(Object context);
}
