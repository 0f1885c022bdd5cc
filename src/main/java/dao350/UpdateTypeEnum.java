/*
 * Three single-bit integer constants, declared in the order 4, 1, 2.
 */
package dao350;

public interface UpdateTypeEnum

{

  static public final int dbUpdateBatch = 4;
  static public final int dbUpdateRegular = 1;
  static public final int dbUpdateCurrentRecord = 2;

}
