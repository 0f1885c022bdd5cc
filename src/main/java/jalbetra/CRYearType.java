/*
 * Gives three year display forms as int constants 0, 1 and 2.
 */
package jalbetra;

public interface CRYearType
{
    //
    // Constants for enum CRYearType
    //

    public static final int crShortYear = 0;
    public static final int crLongYear = 1;
    public static final int crNoYear = 2;
}
