/*
 * Java class, with CLSID clsid, whose methods are all native; they expose a field's type, size,
 * value, validation rules and attributes, plus chunked reads and writes for large values.
 */
package dao350;

import com.ms.com.IUnknown;
import com.ms.com.NoAutoScripting;
import com.ms.com.Variant;
import com.ms.com._Guid;

public class Field implements IUnknown,
												   NoAutoScripting,
												   _Field
{
	//
	// Property accessors
	//
	public native String getSourceField();

	public native void setForeignName(String name);

	public native int getFieldSize();

	public native Property CreateProperty(Variant name,Variant type, Variant value, Variant ddl);

	public native void AppendChunk(Variant val);

	public native boolean getRequired();
	public native void setRequired(boolean newValue);

	public native short getCollectionIndex();

	public native int getCollatingOrder();

	public native String getSourceTable();

	/**
	 * The type is a short, but DataTypeEnum constants are ints, so setType needs a cast such as
	 * (short) DataTypeEnum.dbText.
	 */
	public native short getType();
	public native void setType(short newValue);

	public native String getName();
	public native void setName(String newValue);

	/**
	 * getSize/setSize, getFieldSize and _30_FieldSize are three separate size members; only
	 * getSize has a setter.
	 */
	public native int getSize();
	public native void setSize(int newValue);

	public native int _30_FieldSize();

	/**
	 * GetChunk takes a start offset and a byte count: for a value read in 1000-byte blocks, the
	 * calls are (0, 1000), (1000, 1000) and so on.
	 */
	public native Variant GetChunk(int offset,int bytes);

	public native void setValidationText(String newValue);

	public native boolean getDataUpdatable();

	public native String getValidationText();

	public native short getOrdinalPosition();
	public native void setOrdinalPosition(short newValue);

	/**
	 * Value, original value and visible value are three Variants; only getValue has a setter.
	 */
	public native Variant getValue();
	public native void setValue(Variant newValue);

	public native Variant getDefaultValue();
	public native void setDefaultValue(Variant newValue);

	public native Variant getOriginalValue();

	public native String getValidationRule();
	public native void setValidationRule(String newValue);

	/**
	 * Attributes are an int that FieldAttributeEnum constants fit.
	 */
	public native int getAttributes();
	public native void setAttributes(int newValue);

	public native boolean getValidateOnSet();
	public native void setValidateOnSet(boolean newValue);

	public native boolean getAllowZeroLength();
	public native void setAllowZeroLength(boolean newValue);

	public native Properties getProperties();

	public native Variant getVisibleValue();

	public native String getForeignName();

    //
    // IID for this interface
    //
    public static final _Guid iid = new _Guid(81, (short) 0, (short) 16, (byte) -128, (byte) 0, (byte) 0, (byte) -86,
            (byte) 0, (byte) 109, (byte) 46, (byte) -92);

    //
    // CLSID for this class
    //
    public static final _Guid clsid = new _Guid(20, (short) 0, (short) 16, (byte) -128, (byte) 0, (byte) 0, (byte) -86,
            (byte) 0, (byte) 109, (byte) 46, (byte) -92);
}
