package jalbetra;

/**
 * Each constant is an int value of the time base enum, so the numbers must stay as they are.
 */
public interface CRTimeBase
{
    //
    // Constants for enum CRTimeBase
    //

    public static final int cr12Hour = 0;
    public static final int cr24Hour = 1;
}
