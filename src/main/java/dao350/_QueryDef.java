/*
 * Describes a stored query: name, connect string, SQL text, ODBC timeout, max records and cache
 * size as properties, plus Fields and Parameters collections. It is run either through Execute,
 * which returns nothing, or through the OpenRecordset family, CreateDynaset and CreateSnapshot,
 * each returning a Recordset.
 */
package dao350;

import com.ms.com.Variant;
import com.ms.com._Guid;

public interface _QueryDef extends _DAO

{

  // properties
  String getName();
    void setName(String name);
  String getConnect();
    void setConnect(String connect);
  String getSQL();
    void setSQL(String sQL);
  /**
   * The timeout is a short, so values above 32767 cannot be passed.
   */
  short getODBCTimeout();
    void setODBCTimeout(short oDBCTimeout);
  int getRecordsAffected();
  Fields getFields();
  boolean getReturnsRecords();
    void setReturnsRecords(boolean returnsRecords);
  Parameters getParameters();
  Variant getDateCreated();
  Variant getLastUpdated();
  short getType();
  int getMaxRecords();
    void setMaxRecords(int maxRecords);
  boolean getUpdatable();
  boolean getStillExecuting();
  Properties getProperties();
  Variant getPrepare();
    void setPrepare(Variant prepare);
  int getHStmt();
  int getCacheSize();
    void setCacheSize(int cacheSize);

  // methods
  void Cancel();

  void Execute(Variant Options);
  Recordset OpenRecordset(Variant Type, Variant Options, Variant LockEdits);
  Recordset _OpenRecordset(Variant Type, Variant Options, Variant LockEdits);
  /**
   * The _30_ forms take only Type and Options, omitting the LockEdits argument of OpenRecordset
   * and _OpenRecordset.
   */
  Recordset _30_OpenRecordset(Variant Type, Variant Options);

  Recordset _30__OpenRecordset(Variant Type, Variant Options);
  void Compare(QueryDef param1, short[] param2);
  Recordset CreateDynaset(Variant Param1, Variant Param2);
  Recordset ListParameters();
  Recordset CreateSnapshot(Variant Param1);
  QueryDef _Copy();
  Property CreateProperty(Variant Name, Variant Type, Variant Value, Variant DDL);

  void Close();

  public static final _Guid iid = new _Guid(0x79, (short)0x0, (short)0x10, (byte)0x80, (byte)0x0, (byte)0x0, (byte)0xaa, (byte)0x0, (byte)0x6d, (byte)0x2e, (byte)0xa4);

}
