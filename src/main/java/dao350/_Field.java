/*
 * Describes a field's metadata and data: type, size, name, source table and field, ordinal
 * position, and validation and default settings. Its current, original and visible values are
 * exposed as Variant. GetChunk takes an int offset and byte count, and AppendChunk adds a Variant
 * value.
 */
package dao350;

import com.ms.com.Variant;
import com.ms.com._Guid;

public interface _Field extends _DAO

{

  // properties
  short getType();
    void setType(short type);
  int getSize();
    void setSize(int size);
  String getName();
    void setName(String name);
  String getSourceTable();
  String getSourceField();
  String getForeignName();
    void setForeignName(String foreignName);
  /**
   * Ordinal position is a short, so positions above 32767 cannot be expressed.
   */
  short getOrdinalPosition();
    void setOrdinalPosition(short ordinalPosition);
  boolean getRequired();
    void setRequired(boolean required);
  boolean getAllowZeroLength();
    void setAllowZeroLength(boolean allowZeroLength);
  int getCollatingOrder();
  Variant getDefaultValue();
    void setDefaultValue(Variant defaultValue);
  Variant getValue();
    void setValue(Variant value);
  String getValidationRule();
    void setValidationRule(String validationRule);
  String getValidationText();
    void setValidationText(String validationText);
  Properties getProperties();
  short getCollectionIndex();
  int getAttributes();
    void setAttributes(int attributes);
  /**
   * Both _30_FieldSize and getFieldSize return int; the first lacks a get prefix.
   */
  int _30_FieldSize();
  boolean getDataUpdatable();
  int getFieldSize();
  boolean getValidateOnSet();
    void setValidateOnSet(boolean validateOnSet);
  Variant getOriginalValue();
  Variant getVisibleValue();

  // methods
  Variant GetChunk(int Offset, int Bytes);

  void AppendChunk(Variant Val);
  Property CreateProperty(Variant Name, Variant Type, Variant Value, Variant DDL);

  public static final _Guid iid = new _Guid(0x51, (short)0x0, (short)0x10, (byte)0x80, (byte)0x0, (byte)0x0, (byte)0xaa, (byte)0x0, (byte)0x6d, (byte)0x2e, (byte)0xa4);

}
