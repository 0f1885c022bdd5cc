/*
 * Extended by the object interfaces here, such as Workspace, _DBEngine and _Field, adding only
 * getProperties to IUnknown.
 */
package dao350;

import com.ms.com.IUnknown;
import com.ms.com._Guid;

public interface _DAO extends IUnknown

{

  // properties
  Properties getProperties();

  public static final _Guid iid = new _Guid(0xa, (short)0x0, (short)0x10, (byte)0x80, (byte)0x0, (byte)0x0, (byte)0xaa, (byte)0x0, (byte)0x6d, (byte)0x2e, (byte)0xa4);

}
