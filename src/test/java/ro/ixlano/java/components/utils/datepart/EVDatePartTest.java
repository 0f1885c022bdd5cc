package ro.ixlano.java.components.utils.datepart;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class EVDatePartTest
{
    /** A date not in the format leaves the current date in its place, as the parse's catch meant. */
    @Test
    public void aDateNotInTheFormatCountsAsToday()
    {
        assertEquals("h", EVDatePart.datepartString("2004-03-07", "2004-03-01", "MM/dd/yyyy HH:mm:ss", "MM/dd/yyyy"));
        // This compares with the year when the test runs, so a run across New Year can fail.
        assertEquals(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR),
            EVDatePart.timeInterval("2004-03-07", "MM/dd/yyyy", "yyyy"));
    }
}
