package ro.ixlano.EVL.Utils.io;

/**
 * This class copies a file through the native Win32 CopyFile call.
 * The destination file is overwritten
 */
public class FileTransporter
{

    public FileTransporter()
    {
    }

    public boolean copy(String src, String dst)
    {
        // Passing false for failIfExists replaces an existing destination. Every failure,
        // including a missing source, comes back as false.
        if (Win32.CopyFile(src,dst, false))
            return true;

        return false;
    }
}
