package dao350;

// Other Defined Constants for Access Database Engine
public interface DriverPromptEnum
{
	/**
	 * Declared out of value order; 0 is dbDriverComplete, two lines down.
	 */
	public static final int dbDriverPrompt	= 2;
	public static final int dbDriverNoPrompt	= 1;
	public static final int dbDriverComplete	= 0;
	public static final int dbDriverCompleteRequired = 3;

}
