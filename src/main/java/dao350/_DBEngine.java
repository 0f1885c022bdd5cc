/*
 * Extends _DAO with access to the Workspaces collection and Errors, plus engine-wide settings for
 * ini path, system database, default type and login timeout. Its methods create workspaces, open
 * or create databases and connections, compact or repair database files, register data sources and
 * run transactions.
 */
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
   * getLoginTimeout is a short here but an int on Workspace, so the two timeouts use different
   * widths.
   */
  short getLoginTimeout();
    void setLoginTimeout(short loginTimeout);
  Errors getErrors();

  // methods
  void setDefaultUser(String defaultUser);
  void setDefaultPassword(String defaultPassword);
  void Idle(Variant Action);

  void CompactDatabase(String srcName, String dstName, Variant locale, Variant options, Variant passWord);

  void RepairDatabase(String Name);

  Database OpenDatabase(String name, Variant options, Variant ReadOnly, Variant Connect);

  Database CreateDatabase(String name, String locale, Variant option);
  Properties getProperties();
  void RegisterDatabase(String dataSourceName, String driver, boolean silent, String Attributes);

  void SetDefaultWorkspace(String Name, String Password);

  Connection OpenConnection(String Name, Variant Options, Variant ReadOnly, Variant Connect);
  Workspace CreateWorkspace(String Name, String UserName, String Password, Variant UseType);
  void SetDataAccessOption(short param1, Variant param2);
  void SetOption(int option, Variant value);
  void FreeLocks();

  void BeginTrans();

  void CommitTrans(int Option);
  int ISAMStats(int Option, Variant flag);

  void Rollback();

  /**
   * Takes the same three strings as CreateWorkspace but drops the Variant UseType argument.
   */
  Workspace _30_CreateWorkspace(String Name, String UserName, String Password);

  public static final _Guid iid = new _Guid(0x21, (short)0x0, (short)0x10, (byte)0x80, (byte)0x0, (byte)0x0, (byte)0xaa, (byte)0x0, (byte)0x6d, (byte)0x2e, (byte)0xa4);

}
