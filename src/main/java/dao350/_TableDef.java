/*
 * Describes a table: name, Fields and Indexes collections, source table name and connect string,
 * Variant creation and update dates, and record count. It also carries validation rule and text,
 * replica filter and conflict table. Methods create indexes, fields and properties, refresh the
 * link and open a Recordset.
 */
package dao350;

import com.ms.com.Variant;
import com.ms.com._Guid;

public interface _TableDef extends _DAO

{

  // properties
  String getName();
    void setName(String name);
  Fields getFields();
  Indexes getIndexes();
  String getSourceTableName();
    void setSourceTableName(String sourceTableName);
  String getConnect();
    void setConnect(String connect);
  Variant getDateCreated();
  Variant getLastUpdated();
  boolean getUpdatable();
  int getRecordCount();
  Properties getProperties();
  int getAttributes();
    void setAttributes(int attributes);
  String getValidationRule();
    void setValidationRule(String validationRule);
  String getValidationText();
    void setValidationText(String validationText);
  Variant getReplicaFilter();
    void setReplicaFilter(Variant replFilter);
  String getConflictTable();

  // methods
  Index CreateIndex(Variant Name);
  void RefreshLink();

  /**
   * Takes two Variant arguments, against three on _QueryDef.OpenRecordset.
   */
  Recordset OpenRecordset(Variant Type, Variant Options);
  Property CreateProperty(Variant Name, Variant Type, Variant Value, Variant DDL);
  Field CreateField(Variant Name, Variant Type, Variant Size);

  public static final _Guid iid = new _Guid(0x49, (short)0x0, (short)0x10, (byte)0x80, (byte)0x0, (byte)0x0, (byte)0xaa, (byte)0x0, (byte)0x6d, (byte)0x2e, (byte)0xa4);

}
