package ro.ixlano.EVL.Addon;

/**
 * This exception is trown when an invalid property formatting
 * of a log file is detected
 */
public class InvalidAddonPropertiesException extends Exception
{
	public InvalidAddonPropertiesException()
	{
		super();
	}

	public InvalidAddonPropertiesException(String message)
	{
		super(message);
	}
}
