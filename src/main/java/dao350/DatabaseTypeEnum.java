/*
 * Each constant is a separate bit, so flags combine by OR, e.g. dbVersion30 | dbEncrypt = 32 + 2 =
 * 34.
 */
package dao350;

public interface DatabaseTypeEnum
{
// Database type.
	public static final int dbVersion10	= 1;
	public static final int dbEncrypt	= 2;
	public static final int dbDecrypt	= 4;
	public static final int dbVersion11	= 8;
	public static final int dbVersion20	= 16;
	public static final int dbVersion30	= 32;
}
