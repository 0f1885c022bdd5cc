/*
 * Calls GateKeeperAddon.executeAction without a server: next() builds an add-on holding only
 * LOGGING_SOURCE and LOCAL_COPY, runs one action and returns the source left in its config. A past
 * AcYYYYMMDD.log name moves one calendar day ahead, across month, year and leap-day ends and
 * across a 25-hour day. Today's name stays as given. So does a name without a date, whose
 * exception ends up printed to System.err.
 */
package ro.ixlano.EVL.Addon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.junit.Test;

import ro.ixlano.ELA.Utils.AddonProperties;
import ro.ixlano.EVL.Addon.GateKeeperAddon.GateKeeperAddon;

/**
 * GateKeeperAddon.executeAction: once the log's day is over, the source moves to the next day's
 * AcYYYYMMDD.log in the same folder; today's log stays.
 */
public class DayRolloverTest
{
    static String next(String name)
    {
        // The config field is assigned directly, so the only settings executeAction can see are
        // the two set below.
        GateKeeperAddon addon = new GateKeeperAddon();
        addon.config = new AddonProperties();
        addon.config.setProperty("LOGGING_SOURCE", "/var/log/gk/" + name);
        addon.config.setProperty("LOCAL_COPY", "/evl/Local/GKLocal.log");
        // The result is read back from the same config object, so a rollover shows up as a
        // rewritten LOGGING_SOURCE.
        addon.executeAction();
        return addon.config.getProperty("LOGGING_SOURCE");
    }

    @Test
    public void pastDayMovesToTheNextDay()
    {
        // Worked cases: 0308 to 0309, 0331 to 0401 across a month end, 1231 to the next year's
        // 0101, and 2024's 0228 to 0229 because 2024 is a leap year.
        assertEquals("/var/log/gk/Ac20010309.log", next("Ac20010308.log"));
        assertEquals("/var/log/gk/Ac20010401.log", next("Ac20010331.log"));
        assertEquals("/var/log/gk/Ac20250101.log", next("Ac20241231.log"));
        assertEquals("/var/log/gk/Ac20240229.log", next("Ac20240228.log"));
    }

    @Test
    public void todaysLogStays()
    {
        // Built with the same yyyyMMdd pattern in the current default time zone, so the name is
        // today's date.
        String today = "Ac" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + ".log";
        assertEquals("/var/log/gk/" + today, next(today));
    }

    @Test
    public void theDayTheClocksGoBackMovesToTheNextDay()
    {
        TimeZone zone = TimeZone.getDefault();
        // setDefault changes the zone for the whole JVM, which is why the original is restored in
        // finally for the tests that follow.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Bucharest"));
        try
        {
            // 10/28/2001 has 25 hours there
            assertEquals("/var/log/gk/Ac20011029.log", next("Ac20011028.log"));
        }
        finally
        {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void aLogNameWithoutItsDateStaysAndIsReported()
    {
        PrintStream err = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setErr(new PrintStream(printed, true));
        try
        {
            // The name is shorter than "Ac" plus an eight-digit date; next() must still return
            // normally with the source unchanged, the exception only printed.
            assertEquals("/var/log/gk/proxy.log", next("proxy.log"));
        }
        finally
        {
            System.setErr(err);
        }
        // Checked after System.err is restored, so a failure message goes to the real stream.
        assertTrue(printed.toString().contains("StringIndexOutOfBoundsException"));
    }
}
