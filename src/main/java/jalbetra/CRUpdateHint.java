/*
 * Names update hints as int constants in two runs, a contiguous run from 4 to 53 and a second run
 * from 200 to 204. Values are compared as plain ints, so each must stay unique. None of the shown
 * constants use 0 to 3 or 54 to 199, and a new hint must avoid every value already taken in both
 * runs.
 */
package jalbetra;

public interface CRUpdateHint
{
    //
    // Constants for enum CRUpdateHint
    //

    public static final int crChangeSectionHeight = 4;
    public static final int crInsertObject = 5;
    public static final int crClearObject = 6;
    public static final int crChangeObjectBounds = 7;
    public static final int crChangeObjectContents = 8;
    public static final int crChangeRefreshData = 9;
    public static final int crChangeRefreshDataForAllSubreports = 10;
    public static final int crEmptyReport = 11;
    public static final int crChangeAlias = 12;
    public static final int crAddRemoveTableFromReport = 13;
    public static final int crNewFormula = 14;
    public static final int crRemoveFormula = 15;
    public static final int crChangeFormulaText = 16;
    public static final int crChangeFormulaName = 17;
    public static final int crChangePromptingText = 18;
    public static final int crNewPromptingVar = 19;
    public static final int crRemovePromptingVar = 20;
    public static final int crChangePromptVarName = 21;
    public static final int crChangeFieldFormat = 22;
    public static final int crChangeGuideline = 23;
    public static final int crChangeFontColour = 24;
    public static final int crChangeObjectFormat = 25;
    public static final int crChangeGroupExpandAllInstances = 26;
    public static final int crEditTextObject = 27;
    public static final int crInsertEmbeddedField = 28;
    public static final int crFormatWholeText = 29;
    public static final int crChangeTextAlignment = 30;
    public static final int crChangeAreaPair = 31;
    public static final int crChangeSection = 32;
    public static final int crRemoveSection = 33;
    public static final int crRemoveGroupArea = 34;
    public static final int crHideArea = 35;
    public static final int crClearSelection = 36;
    public static final int crChangeSubreportLinks = 37;
    public static final int crChangePrinter = 38;
    public static final int crChangeMargins = 39;
    public static final int crChangeShowArea = 40;
    public static final int crChangeMultipleObject = 41;
    public static final int crInvalidateDataSources = 42;
    public static final int crChangeReportFromExpert = 43;
    public static final int crChangeReportStyle = 44;
    public static final int crUpdateSelection = 45;
    public static final int crChangeDeleteSubreport = 46;
    public static final int crDatabaseChanged = 47;
    public static final int crEndTextEditting = 48;
    public static final int crPivotingCrossTab = 49;
    public static final int crChangeStringComparison = 50;
    public static final int crUpdatePreviewSelection = 51;
    public static final int crGroupingInvalidated = 52;
    public static final int crSuppressSection = 53;
    /**
     * The numbering jumps from 53 to 200 here, and the five hints from this line on form a
     * separate block. Code that walked from the lowest to the highest hint as a dense range would
     * pass 146 unnamed values, 54 through 199.
     */
    public static final int crChangeName = 200;
    public static final int crChangeAdornment = 201;
    public static final int crChangeSubreportName = 202;
    public static final int crUpdateUndoRedo = 203;
    public static final int crUpdateReportProperties = 204;
}
