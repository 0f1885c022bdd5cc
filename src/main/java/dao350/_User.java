/*
 * Extends _DAO with name, Groups, Properties, write-only PID and password setters, NewPassword
 * taking old and new strings, and CreateGroup; the User class implements it with native methods.
 */
package dao350;

import com.ms.com.Variant;
import com.ms.com._Guid;

public interface _User extends _DAO

{

  // properties
  String getName();
    void setName(String name);
  Groups getGroups();
  Properties getProperties();

  // methods
  void setPID(String pid);
  void setPassword(String password);
  void NewPassword(String bstrOld, String bstrNew);
  Group CreateGroup(Variant name, Variant pid);

  public static final _Guid iid = new _Guid(0x69, (short)0x0, (short)0x10, (byte)0x80, (byte)0x0, (byte)0x0, (byte)0xaa, (byte)0x0, (byte)0x6d, (byte)0x2e, (byte)0xa4);

}
