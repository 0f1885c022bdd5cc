package ro.ixlano.EVL.Utils.io;

public class FileCopy
{
    public FileCopy()
    {
    }

    public native boolean copy(String from, String to, boolean overwrite) throws FileCopyException;

    public static boolean loadLibrary(String programDirectory)
    {
        try
        {
           System.loadLibrary(programDirectory + "FileCopy");
        }
        catch ( UnsatisfiedLinkError ex )
        {
            ex.printStackTrace();
            return false;
        }

        return true;
    }
}
