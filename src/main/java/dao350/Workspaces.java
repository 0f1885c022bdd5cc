/*
 * Typed collection of Workspace items on _DynaCollection: it adds getItem, which looks an entry up
 * by a Variant index and returns Workspace, alongside count, refresh, enumeration, append and
 * delete.
 */
package dao350;

import com.ms.com.IUnknown;
import com.ms.com.Variant;
import com.ms.com._Guid;

public interface Workspaces extends _DynaCollection

{

  // properties
  short getCount();

  // methods
  void Refresh();

  IUnknown _NewEnum();
  Workspace getItem(Variant Index);

  void Append(Object Item);

  void Delete(String Name);

  public static final _Guid iid = new _Guid(0x3b, (short)0x0, (short)0x10, (byte)0x80, (byte)0x0, (byte)0x0, (byte)0xaa, (byte)0x0, (byte)0x6d, (byte)0x2e, (byte)0xa4);

}
