package ro.ixlano.EVL.Utils.io;

public class Win32 
{
      public native static boolean CopyFile( String src, String dst, boolean failIfExists );
}
