/*
 * Extends _DAO with a readable and writable name, the Users collection, a write-only PID setter,
 * and CreateUser taking three Variant arguments.
 */
package dao350;

import com.ms.com.Variant;
import com.ms.com._Guid;

public interface _Group extends _DAO

{

  // properties
  String getName();
    void setName(String name);
  Users getUsers();
  Properties getProperties();

  // methods
  void setPID(String pid);
  User CreateUser(Variant name, Variant pid, Variant password);

  public static final _Guid iid = new _Guid(0x61, (short)0x0, (short)0x10, (byte)0x80, (byte)0x0, (byte)0x0, (byte)0xaa, (byte)0x0, (byte)0x6d, (byte)0x2e, (byte)0xa4);

}
