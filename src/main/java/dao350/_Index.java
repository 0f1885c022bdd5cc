/*
 * Describes an index through paired getters and setters for name, primary, unique, clustered,
 * required and ignore-nulls. Foreign and distinct count are read-only. The index fields are held
 * as a Variant rather than a Fields collection.
 */
package dao350;

import com.ms.com.Variant;
import com.ms.com._Guid;

public interface _Index extends _DAO

{

  // properties
  String getName();
    void setName(String name);
  boolean getPrimary();
    void setPrimary(boolean primary);
  boolean getUnique();
    void setUnique(boolean unique);
  boolean getClustered();
    void setClustered(boolean clustered);
  boolean getRequired();
    void setRequired(boolean required);
  boolean getIgnoreNulls();
    void setIgnoreNulls(boolean ignoreNulls);
  Properties getProperties();
  Variant getFields();
    void setFields(Variant fields);
  boolean getForeign();
  int getDistinctCount();

  // methods
  Property CreateProperty(Variant Name, Variant Type, Variant Value, Variant DDL);
  /**
   * Matches _TableDef.CreateField in taking Name, Type and Size as Variant arguments.
   */
  Field CreateField(Variant Name, Variant Type, Variant Size);

  public static final _Guid iid = new _Guid(0x59, (short)0x0, (short)0x10, (byte)0x80, (byte)0x0, (byte)0x0, (byte)0xaa, (byte)0x0, (byte)0x6d, (byte)0x2e, (byte)0xa4);

}
