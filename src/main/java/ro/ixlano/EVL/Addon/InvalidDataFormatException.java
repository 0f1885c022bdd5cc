package ro.ixlano.EVL.Addon;

/**
 * This exception is trown when an invalid data formatting
 * of a log file is detected
 */
public class InvalidDataFormatException extends Exception
{
	public InvalidDataFormatException()
	{
		super();
	}

	public InvalidDataFormatException(String message)
	{
		super(message);
	}
}
