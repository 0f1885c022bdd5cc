/*
 * Defines four group sort orders as plain int constants numbered 0 to 3. Because they are ints,
 * the compiler accepts any int wherever one of them is expected.
 */
package jalbetra;

public interface CRTopBottomNGroupSortOrder
{
    //
    // Constants for enum CRTopBottomNGroupSortOrder
    //

    public static final int crAllGroupsUnsorted = 0;
    public static final int crAllGroupsSorted = 1;
    public static final int crTopNGroups = 2;
    public static final int crBottomNGroups = 3;
}
