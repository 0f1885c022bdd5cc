package dao350;

import com.ms.com.Variant;
import com.ms.com._Guid;

public interface _DBEngine extends _DAO

{

  // properties
  String getIniPath();
    void setIniPath(String iniPath);
  Workspaces getWorkspaces();
  String getVersion();
  int getDefaultType();
    void setDefaultType(int defaultType);
  String getSystemDB();
    void setSystemDB(String systemDB);
  /**
   * Short here but int on Workspace, so passing a Workspace value in needs a narrowing cast that
   * can truncate.
   */
  short getLoginTimeout();
    void setLoginTimeout(short loginTimeout);
  Errors getErrors();

  // methods
  void setDefaultUser(String param1);
  void setDefaultPassword(String param1);
  void Idle(Variant Action);

  void CompactDatabase(String param1, String param2, Variant param3, Variant param4, Variant param5);

  void RepairDatabase(String Name);

  Database OpenDatabase(String param1, Variant param2, Variant param3, Variant param4);

  Database CreateDatabase(String param1, String param2, Variant param3);
  Properties getProperties();
  void RegisterDatabase(String param1, String param2, boolean param3, String param4);

  void SetDefaultWorkspace(String Name, String Password);

  Connection OpenConnection(String Name, Variant Options, Variant ReadOnly, Variant Connect);
  Workspace CreateWorkspace(String Name, String UserName, String Password, Variant UseType);
  void SetDataAccessOption(short param1, Variant param2);
  void SetOption(int param1, Variant param2);
  void FreeLocks();

  void BeginTrans();

  void CommitTrans(int Option);
  int ISAMStats(int Option, Variant flag);

  void Rollback();

  /**
   * Unlike CreateWorkspace, this takes no UseType argument.
   */
  Workspace _30_CreateWorkspace(String Name, String UserName, String Password);

  public static final _Guid iid = new _Guid(0x21, (short)0x0, (short)0x10, (byte)0x80, (byte)0x0, (byte)0x0, (byte)0xaa, (byte)0x0, (byte)0x6d, (byte)0x2e, (byte)0xa4);

}
