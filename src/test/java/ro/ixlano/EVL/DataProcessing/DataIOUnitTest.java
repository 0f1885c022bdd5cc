/*
 * Runs two DataIOUnits against the same Access file: the statistics unit registered in
 * ObjectStorage, and a second one built from the stored database name, user and password. A
 * background thread plays the add-on's hourly commit while the test thread queries through the
 * statistics unit. The assertions check that both units still answer afterwards and that the file
 * holds every inserted row. Each test starts the server fixture before any ObjectStorage lookup.
 * The last test reads a timestamp literal back through an ELAResultSet.
 */
package ro.ixlano.EVL.DataProcessing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.GregorianCalendar;

import io.github.spannm.jackcess.Database;
import io.github.spannm.jackcess.DatabaseBuilder;
import org.junit.Test;

import ro.ixlano.ELA.Message.DataProcessing.DataRequestMessage;
import ro.ixlano.ELA.Message.DataProcessing.DataResponseMessage;
import ro.ixlano.EVL.ServerFixture;
import ro.ixlano.java.components.ObjectStorage.ObjectStorage;

/**
 * The server's DataIOUnits share one database file. The add-on commits an hour as one
 * transaction, while the statistics unit queries: first two seconds after the file was last
 * written, so the file changes under UCanAccess's copy of it as the commit writes it; then on
 * a table the transaction holds, so the query waits for the commit.
 */
public class DataIOUnitTest
{
    /**
     * Builds a request message from SQL text. Pass true for a statement that changes data and
     * false for a query, as the INSERT and SELECT calls below do.
     */
    static DataRequestMessage request(String sql, boolean update)
    {
        DataRequestMessage r = new DataRequestMessage();
        r.setSQLStatement(sql);
        r.setStatementType(update);
        return r;
    }

    /** A unit of its own on the server's database, as the add-on has. */
    static DataIOUnit newUnit()
    {
        // Takes the database name, user and password the server stored. The new unit reaches the
        // same file as the registered DataIOUnit, but through a connection of its own.
        return new DataIOUnit((String) ObjectStorage.getObject("DatabaseName"),
            (String) ObjectStorage.getObject("DatabaseUserName"), (String) ObjectStorage.getObject("DatabasePassword"));
    }

    /**
     * The add-on thread inserts 2000 rows with auto-commit off, waits 2.1 seconds, then commits.
     * The test thread sends its query as soon as the file's modification time changes.
     */
    @Test
    public void aQueryDuringTheAddonsCommitLeavesBothUnitsWhole() throws Exception
    {
        ServerFixture.start();
        File db = new File(ServerFixture.base, "Database/EVGK.mdb");
        DataIOUnit statistics = (DataIOUnit) ObjectStorage.getObject("DataIOUnit");
        DataIOUnit addon = newUnit();
        // A one-element array lets the lambda hand an exception back to the test thread; it stays
        // null when the hour completes.
        Exception[] failed = new Exception[1];
        Thread hour = new Thread(() ->
        {
            try
            {
                addon.setAutoCommit(false);
                // Each row gets its own record_id from 0 to 1999, which the final row count of
                // 2000 checks.
                for (int i = 0; i < 2000; i++)
                    addon.processRequest(request("INSERT INTO GK_master (record_id, logTime, account) VALUES ("
                        + i + ", #3/8/2001 10:00:00#, 'alice')", true));
                // Holds the transaction open for 2.1 seconds before committing.
                Thread.sleep(2100);
                addon.setAutoCommit(true);
                addon.commit();
            }
            catch (Exception e)
            {
                failed[0] = e;
            }
        });
        // Records the modification time before the thread starts, so the loop below can see the
        // first write.
        long written = db.lastModified();
        hour.start();
        // Polls every millisecond until the file changes. It also stops when the thread ends, so
        // an hour that fails before writing does not hang the test.
        while (db.lastModified() == written && hour.isAlive())
            Thread.sleep(1);
        // This query runs while the commit is writing the file, and it must still succeed.
        assertTrue(statistics.processRequest(request("SELECT Count(*) FROM users", false)).hasSucceded());
        hour.join();
        // The hour thread's exception, if any, fails the test here, after join.
        assertEquals(null, failed[0]);
        // A second query through the statistics unit and one through the add-on's unit show that
        // neither unit was left unusable.
        assertTrue(statistics.processRequest(request("SELECT Count(*) FROM users", false)).hasSucceded());
        assertTrue(addon.processRequest(request("SELECT Count(*) FROM GK_master", false)).hasSucceded());
        // Opens the file directly with Jackcess, bypassing both units, so the rows are counted as
        // stored on disk.
        try (Database file = DatabaseBuilder.open(db))
        {
            assertEquals(2000, file.getTable("GK_master").getRowCount());
        }
    }

    /**
     * Leaves the add-on's transaction open with one uncommitted row, then starts a query on the
     * same table. The commit must still complete, and the query must then succeed, each within 20
     * seconds.
     */
    @Test
    public void aQueryWaitingForTheAddonsTransactionLetsItCommit() throws Exception
    {
        ServerFixture.start();
        DataIOUnit statistics = (DataIOUnit) ObjectStorage.getObject("DataIOUnit");
        DataIOUnit addon = newUnit();
        addon.setAutoCommit(false);
        assertTrue(addon.processRequest(request("INSERT INTO GK_master (record_id, logTime, account) "
            + "VALUES (5000, #3/8/2001 10:00:00#, 'bob')", true)).hasSucceded());
        DataResponseMessage[] counted = new DataResponseMessage[1];
        Thread query = new Thread(() -> counted[0] = statistics.processRequest(request("SELECT Count(*) FROM GK_master", false)));
        query.start();
        // Commits only once the query thread is parked in WAITING, that is, blocked on the
        // transaction. Committing earlier would not exercise the wait.
        while (query.getState() != Thread.State.WAITING)
            Thread.sleep(10);
        Thread hour = new Thread(() ->
        {
            try
            {
                addon.setAutoCommit(true);
                addon.commit();
            }
            catch (Exception e)
            {
            }
        });
        hour.start();
        // Bounded joins make a deadlock between the waiting query and the commit fail the
        // assertion below instead of hanging the run.
        hour.join(20000);
        query.join(20000);
        assertTrue(!hour.isAlive() && !query.isAlive());
        assertTrue(counted[0].hasSucceded());
    }

    /**
     * Month 2 is March because GregorianCalendar months start at 0. The expected value is 12:30 on
     * 8 March 2001, the same moment as the literal.
     */
    @Test
    public void aTimeAtNoonReadsAsNoon() throws Exception
    {
        ServerFixture.start();
        ELAResultSet rs = (ELAResultSet) newUnit().processRequest(
            request("SELECT #3/8/2001 12:30:00# FROM users WHERE name = 'admin'", false)).getResponse();
        rs.next();
        assertEquals(new GregorianCalendar(2001, 2, 8, 12, 30).getTime(), rs.getDate(1));
    }
}
