package dao350;

// Other Defined Constants for Access Database Engine
public interface DataTypeEnum
{
	/**
	 * Field.setType takes a short, so cast, e.g. (short) dbText gives 10.
	 */
	public static final int dbBoolean 	= 1;
	public static final int dbByte  	= 2;
	public static final int dbInteger 	= 3;
	public static final int dbLong 		= 4;
	public static final int dbCurrency  	= 5;
	public static final int dbSingle 	= 6;
	public static final int dbDouble 	= 7;
	public static final int dbDate 		= 8;
	public static final int dbBinary 	= 9;
	public static final int dbText 		= 10;
	public static final int dbLongBinary 	= 11;
	public static final int dbMemo 		= 12;
	/**
	 * 13 and 14 are not assigned, so 1 to 23 is not a contiguous range to loop over.
	 */
	public static final int dbGUID 		= 15;

	public static final int dbBigInt 	= 16;
	public static final int dbVarBinary 	= 17;
	public static final int dbChar 		= 18;
	public static final int dbNumeric 	= 19;
	public static final int dbDecimal 	= 20;
	public static final int dbFloat 	= 21;
	public static final int dbTime 		= 22;
	public static final int dbTimeStamp 	= 23;
}
