package dao350;

// Other Defined Constants for Access Database Engine
public interface EditModeEnum
{
	// EditModes
	public static final int dbEditNone = 0;
	/**
	 * dbEditNone (0) has no bit, so test it with ==; the others are single bits for &.
	 */
	public static final int dbEditInProgress = 1;
	public static final int dbEditAdd = 2;
	public static final int dbEditChanged = 4;
	public static final int dbEditDeleted = 8;
	public static final int dbEditNew = 16;

}
