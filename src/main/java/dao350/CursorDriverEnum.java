package dao350;

// Other Defined Constants for Access Database Engine
public interface CursorDriverEnum
{
	/**
	 * -1 selects the default, and 0 is not assigned here.
	 */
	public static final int dbUseDefaultCursor	= -1;
	public static final int dbUseODBCCursor	= 1;
	public static final int dbUseServerCursor	= 2;
	public static final int dbUseClientBatchCursor	= 3;
	public static final int dbUseNoCursor	= 4;
}
