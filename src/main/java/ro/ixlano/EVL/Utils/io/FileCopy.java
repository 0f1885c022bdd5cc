package ro.ixlano.EVL.Utils.io;

import java.io.File;

public class FileCopy
{
    public FileCopy()
    {
    }

    /**
     * Native; calling it before loadLibrary succeeds throws UnsatisfiedLinkError.
     */
    public native boolean copy(String from, String to, boolean overwrite) throws FileCopyException;

    /**
     * programDirectory is joined without a separator, so it must end with one. On Windows,
     * "C:\\app\\" gives C:\\app\\FileCopy.dll.
     */
    public static boolean loadLibrary(String programDirectory)
    {
        try
        {
           // loadLibrary takes a bare name only: the library in the program directory is loaded by its path
           System.load(new File(programDirectory + System.mapLibraryName("FileCopy")).getAbsolutePath());
        }
        catch ( UnsatisfiedLinkError ex )
        {
            // Only a link failure returns false; other errors propagate.
            ex.printStackTrace();
            return false;
        }

        return true;
    }
}
