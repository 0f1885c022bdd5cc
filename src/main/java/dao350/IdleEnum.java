package dao350;

// Other Defined Constants for Access Database Engine
public interface IdleEnum
{
	public static final int dbFreeLocks	= 1;
	/**
	 * Both values are distinct bits, so 1 | 8 = 9 sets both.
	 */
	public static final int dbRefreshCache	= 8;
}
