/*
 * Checked exception declared by FileCopy's native copy method, with an optional message.
 */
package ro.ixlano.EVL.Utils.io;

public class FileCopyException extends Exception
{
   public FileCopyException()
   {
   }
   public FileCopyException( String message )
   {
      super( message );
   }
}
