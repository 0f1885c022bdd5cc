/*
 * Two integer constants, 1 and 2, each on its own bit.
 */
package dao350;

public interface WorkspaceTypeEnum

{

  static public final int dbUseODBC = 1;
  static public final int dbUseJet = 2;

}
