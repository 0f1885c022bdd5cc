/*
 * Extends _DAO with getters for Databases, Users, Groups and Connections collections and settings
 * such as login timeout and cursor driver. Its methods open or create databases and connections,
 * create users and groups, and group work under BeginTrans, CommitTrans and Rollback.
 */
package dao350;

import com.ms.com.Variant;
import com.ms.com._Guid;

public interface Workspace extends _DAO

{

  // properties
  String getUserName();
  String getName();
    void setName(String name);
  short getIsolateODBCTrans();
    void setIsolateODBCTrans(short isolateODBCTrans);
  int getType();
  Databases getDatabases();
  Users getUsers();
  Groups getGroups();
  Connections getConnections();
  int getLoginTimeout();
    void setLoginTimeout(int loginTimeout);
  int getHEnv();
  int getDefaultCursorDriver();
    void setDefaultCursorDriver(int defaultCursorDriver);

  // methods
  void set_30_UserName(String userName);
  void set_30_Password(String pwd);
  void Close();

  void Rollback();

  void BeginTrans();

  void CommitTrans(int options);

  User CreateUser(Variant name, Variant pid, Variant password);

  Group CreateGroup(Variant name, Variant pid);

  Connection OpenConnection(String name, Variant dbDriverComplete, Variant readonly, Variant connect);

  Database CreateDatabase(String name, String locale, Variant options);

  Database OpenDatabase(String name, Variant Options, Variant readonly, Variant connect);
  /**
   * Redeclares getProperties with the same signature _DAO already gives it, so callers see no
   * difference.
   */
  Properties getProperties();

  public static final _Guid iid = new _Guid(0x39, (short)0x0, (short)0x10, (byte)0x80, (byte)0x0, (byte)0x0, (byte)0xaa, (byte)0x0, (byte)0x6d, (byte)0x2e, (byte)0xa4);

}
