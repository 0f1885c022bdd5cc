/*
 * Tests DBManager and DBManagerThread.checkDatabase without a server. Each test works in its own
 * temporary directory on copies of the shipped evl/Database/EVGK.mdb. adminName opens a file
 * through the ODBC driver and reads admin's real name. It serves as proof that a file is a
 * readable database with the expected contents, since the shipped value is "Administrator".
 */
package ro.ixlano.EVL.Utils.DBManagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.attribute.BasicFileAttributes;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;

import org.junit.Test;

import ro.ixlano.ELA.Message.DataProcessing.DataRequestMessage;
import ro.ixlano.EVL.DataProcessing.DataIOUnit;
import ro.ixlano.EVL.Management.DBManagerThread;
import ro.ixlano.EVL.Utils.Constants;

/**
 * DBManager.main on a copy of the shipped database, and DBManagerThread.checkDatabase recovering
 * a missing database from the compacted copy.
 */
public class DBManagerTest
{
    static File copyOfShippedDatabase(File dir, String name) throws Exception
    {
        File db = new File(dir, name);
        // Files.copy without options throws if the target exists, so each name can be copied into
        // a directory only once.
        Files.copy(new File("evl/Database/EVGK.mdb").toPath(), db.toPath());
        return db;
    }

    static String adminName(File db) throws Exception
    {
        Class.forName("com.ms.jdbc.odbc.JdbcOdbcDriver");
        try (Connection c = DriverManager.getConnection(
                 "jdbc:odbc:Driver={Microsoft Access Driver (*.mdb)};DBQ=" + db.getPath(), "admin", "");
             ResultSet rs = c.createStatement().executeQuery("SELECT realname FROM users WHERE name = 'admin'"))
        {
            // Assumes the admin row exists; without it getString throws.
            rs.next();
            return rs.getString(1);
        }
    }

    @Test
    public void mainCompactsTheFileInPlace() throws Exception
    {
        File dir = Files.createTempDirectory("dbm").toFile();
        File db = copyOfShippedDatabase(dir, "EVGK.mdb");
        File out = new File(dir, "EVGK.tmp");
        // The file key identifies the file itself, so a different key later means another file now
        // sits at this path.
        Object before = Files.readAttributes(db.toPath(), BasicFileAttributes.class).fileKey();
        // The arguments are the database and the path for the compacted output.
        DBManager.main(new String[] {db.getPath(), out.getPath()});
        // the compacted file was renamed over the original
        assertNotEquals(before, Files.readAttributes(db.toPath(), BasicFileAttributes.class).fileKey());
        assertFalse(out.exists());
        assertEquals("Administrator", adminName(db));
    }

    @Test
    public void aFailedCompactionReconnectsTheUnitsAndEndsTheWork() throws Exception
    {
        File dir = Files.createTempDirectory("dbm").toFile();
        File db = copyOfShippedDatabase(dir, "EVGK.mdb");
        DBManager dbm = new DBManager();
        DataIOUnit unit = new DataIOUnit("jdbc:odbc:Driver={Microsoft Access Driver (*.mdb)};DBQ=" + db.getPath(), "admin", "");
        dbm.addDataIOUnit(unit);
        // the output of a compaction that was cut short: the engine will not write over it
        copyOfShippedDatabase(dir, "EVGK.mdb_comp");
        // The output name is already taken, so compaction fails; the unit must still be usable
        // afterwards and the manager must no longer be working.
        dbm.compactDatabase(db.getPath());
        assertFalse(dbm.isWorking());
        DataRequestMessage rename = new DataRequestMessage();
        rename.setSQLStatement("UPDATE users SET realname = 'Root' WHERE name = 'admin'");
        rename.setStatementType(true);
        // The update succeeds through the unit, and a separate connection sees it, so the unit was
        // reconnected to the file.
        assertTrue(unit.processRequest(rename).hasSucceded());
        assertEquals("Root", adminName(db));
    }

    @Test
    public void mainWithOneArgumentOnlyComplains() throws Exception
    {
        File db = copyOfShippedDatabase(Files.createTempDirectory("dbm").toFile(), "EVGK.mdb");
        long modified = db.lastModified();
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try
        {
            // With one argument main only prints the complaint, and the unchanged modification
            // time confirms the file was not touched.
            DBManager.main(new String[] {db.getPath()});
        }
        finally
        {
            System.setOut(console);
        }
        assertEquals("Too few parameters.", printed.toString().trim());
        assertEquals(modified, db.lastModified());
    }

    @Test
    public void checkDatabaseRecoversFromTheCompactedCopyOnly() throws Exception
    {
        File base = Files.createTempDirectory("dbm").toFile();
        File dir = new File(base, "Database");
        dir.mkdir();
        // checkDatabase looks for the files in the Database folder under this base.
        Constants.setEVLBaseDirecory(base.getPath());
        DBManagerThread thread = new DBManagerThread();
        // Neither file exists, so there is nothing to recover.
        assertFalse(thread.checkDatabase("GateKeeper"));
        Files.write(new File(dir, "EVGK.mdb_comp").toPath(), "not a database".getBytes());
        // A compacted copy that is not a database is rejected.
        assertFalse(thread.checkDatabase("GateKeeper"));
        // Makes sure recovery starts from the copy alone; delete on a missing file just returns
        // false.
        new File(dir, "EVGK.mdb").delete();
        // This copy succeeds only if the failed check left no EVGK.mdb_comp behind, since it does
        // not replace files.
        copyOfShippedDatabase(dir, "EVGK.mdb_comp");
        // Recovery moves the copy to EVGK.mdb, so the copy is gone and the recovered file reads as
        // the shipped database.
        assertTrue(thread.checkDatabase("GateKeeper"));
        assertFalse(new File(dir, "EVGK.mdb_comp").exists());
        assertEquals("Administrator", adminName(new File(dir, "EVGK.mdb")));
        // For "Exchange" the check returns false, even though GateKeeper's file is present.
        assertFalse(thread.checkDatabase("Exchange"));
    }
}
