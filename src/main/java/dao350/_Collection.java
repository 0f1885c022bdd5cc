/*
 * Base collection contract over IUnknown; getCount returns a short, so a count above 32767 cannot
 * be represented.
 */
package dao350;

import com.ms.com.IUnknown;
import com.ms.com._Guid;

public interface _Collection extends IUnknown

{

  // properties
  short getCount();

  // methods
  void Refresh();

  IUnknown _NewEnum();

  public static final _Guid iid = new _Guid(0xa0, (short)0x0, (short)0x10, (byte)0x80, (byte)0x0, (byte)0x0, (byte)0xaa, (byte)0x0, (byte)0x6d, (byte)0x2e, (byte)0xa4);

}
