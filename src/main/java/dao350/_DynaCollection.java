/*
 * Extends _Collection with Append, which accepts any Object, and Delete, which selects its target
 * by String name; the inherited members are redeclared unchanged.
 */
package dao350;

import com.ms.com.IUnknown;
import com.ms.com._Guid;

public interface _DynaCollection extends _Collection

{

  // properties
  short getCount();

  // methods
  void Refresh();

  IUnknown _NewEnum();

  void Append(Object param1);

  void Delete(String param1);

  public static final _Guid iid = new _Guid(0xa2, (short)0x0, (short)0x10, (byte)0x80, (byte)0x0, (byte)0x0, (byte)0xaa, (byte)0x0, (byte)0x6d, (byte)0x2e, (byte)0xa4);

}
