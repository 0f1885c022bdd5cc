/*
 * Holds one int flag, typed to fit the int option parameter of the CommitTrans methods.
 */
package dao350;

public interface CommitTransOptionsEnum
{
    public static final int dbForceOSFlush = 1;
}
