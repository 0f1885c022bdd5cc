/*
 * Relates a table to a foreign table by name, with int attributes, a partial-replica flag, a
 * Fields collection and CreateField.
 */
package dao350;

import com.ms.com.Variant;
import com.ms.com._Guid;

public interface _Relation extends _DAO

{

  // properties
  String getName();
    void setName(String name);
  String getTable();
    void setTable(String table);
  String getForeignTable();
    void setForeignTable(String foreignTable);
  int getAttributes();
    void setAttributes(int attributes);
  boolean getPartialReplica();
    void setPartialReplica(boolean partialReplica);
  Fields getFields();
  Properties getProperties();

  // methods
  Field CreateField(Variant Name, Variant Type, Variant Value);

  public static final _Guid iid = new _Guid(0x89, (short)0x0, (short)0x10, (byte)0x80, (byte)0x0, (byte)0x0, (byte)0xaa, (byte)0x0, (byte)0x6d, (byte)0x2e, (byte)0xa4);

}
