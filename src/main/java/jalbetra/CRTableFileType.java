/*
 * Lists three table file kinds as int constants numbered 0 to 2.
 */
package jalbetra;

public interface CRTableFileType
{
    //
    // Constants for enum CRTableFileType
    //

    public static final int CRDTFlatFile = 0;
    public static final int CRDTRecurringFile = 1;
    public static final int CRDTStoredProcedure = 2;
}
