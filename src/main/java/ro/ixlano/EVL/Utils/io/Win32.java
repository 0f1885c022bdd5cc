package ro.ixlano.EVL.Utils.io;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class Win32 
{
      /**
       * Copies src over dst; fails when dst exists and failIfExists is true.
       * Returns false on failure.
       */
      public static boolean CopyFile( String src, String dst, boolean failIfExists )
      {
          try
          {
              // Without REPLACE_EXISTING an existing dst throws FileAlreadyExistsException, which
              // the catch turns into false.
              if (failIfExists)
                  Files.copy(new File(src).toPath(), new File(dst).toPath());
              else
                  Files.copy(new File(src).toPath(), new File(dst).toPath(), StandardCopyOption.REPLACE_EXISTING);
              return true;
          }
          catch (Exception e)
          {
              return false;
          }
      }
}
