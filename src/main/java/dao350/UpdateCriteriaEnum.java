/*
 * Integer constants whose values are distinct powers of two, 1 through 32, so each occupies its
 * own bit.
 */
package dao350;

public interface UpdateCriteriaEnum

{

  static public final int dbCriteriaKey = 1;
  static public final int dbCriteriaModValues = 2;
  static public final int dbCriteriaAllCols = 4;
  static public final int dbCriteriaTimestamp = 8;
  static public final int dbCriteriaDeleteInsert = 16;
  static public final int dbCriteriaUpdate = 32;

}
