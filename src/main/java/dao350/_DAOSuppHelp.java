/*
 * Declares five int constants that all hold 0 and no methods.
 */
package dao350;

public interface _DAOSuppHelp

{

  static public final int LogMessages = 0;
  static public final int KeepLocal = 0;
  static public final int Replicable = 0;
  static public final int ReplicableBool = 0;
  static public final int V1xNullBehavior = 0;

}
