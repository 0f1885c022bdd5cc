/*
 * Collating-order codes as ints, comparable with the int returned by Database.getCollatingOrder or
 * Field.getCollatingOrder.
 */
package dao350;

// Other Defined Constants for Access Database Engine
public interface CollatingOrderEnum
{
    public static final int	dbSortNeutral = 0x400;
    public static final int	dbSortArabic = 0x401;
    public static final int	dbSortCyrillic = 0x419;
    public static final int	dbSortCzech = 0x405;
    public static final int	dbSortDutch = 0x413;
    public static final int	dbSortGeneral = 0x409;
    public static final int	dbSortGreek = 0x408;
    public static final int	dbSortHebrew = 0x40d;
    public static final int	dbSortHungarian = 0x40e;
    public static final int	dbSortIcelandic = 0x40f;
    public static final int	dbSortNorwdan = 0x406;
    /**
     * dbSortGeneral and dbSortPDXIntl are both 0x409, so a returned 0x409 cannot tell them apart,
     * and one switch cannot list both as case labels.
     */
    public static final int	dbSortPDXIntl = 0x409;
    /**
     * Same value as dbSortNorwdan, 0x406.
     */
    public static final int	dbSortPDXNor = 0x406;
    public static final int	dbSortPDXSwe = 0x41d;
    public static final int	dbSortPolish = 0x415;
    public static final int	dbSortSpanish = 0x40a;
    /**
     * Same value as dbSortPDXSwe, 0x41d; likewise ambiguous when read back.
     */
    public static final int	dbSortSwedFin = 0x41d;
    public static final int	dbSortTurkish = 0x41f;
    public static final int	dbSortJapanese = 0x411;
    public static final int	dbSortChineseSimplified = 0x804;
    public static final int	dbSortChineseTraditional = 0x404;
    public static final int	dbSortKorean = 0x412;
    public static final int	dbSortThai = 0x41e;
    public static final int	dbSortSlovenian = 0x424;
    /**
     * The only negative code, so a check for a value below zero singles it out from every other
     * constant here.
     */
    public static final int	dbSortUndefined = -1;
}
