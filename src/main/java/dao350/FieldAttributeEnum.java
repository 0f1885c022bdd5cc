/*
 * Single-bit attribute flags for Field's int attributes.
 */
package dao350;

// Other Defined Constants for Access Database Engine
public interface FieldAttributeEnum
{
	public static final int dbFixedField		= 0x00000001;
	public static final int dbVariableField		= 0x00000002;
	public static final int dbAutoIncrField		= 0x00000010;
	public static final int dbUpdatableField	= 0x00000020;
	public static final int dbSystemField		= 0x00002000;
	public static final int dbHyperlinkField	= 0x00008000;
	/**
	 * Same value, 1, as dbFixedField, so bit 1 alone cannot say which of the two was meant.
	 */
	public static final int dbDescending		= 0x00000001;
}
