package ro.ixlano.EVL.Utils.DBManagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.nio.file.attribute.BasicFileAttributes;
import java.sql.Connection;
import java.sql.PreparedStatement;

import io.github.spannm.jackcess.Database;
import io.github.spannm.jackcess.DatabaseBuilder;
import io.github.spannm.jackcess.Row;
import org.junit.BeforeClass;
import org.junit.Test;

import ro.ixlano.EVL.Management.DBManagerThread;
import ro.ixlano.EVL.Message.password.PasswordMessage;
import ro.ixlano.EVL.ServerFixture;
import ro.ixlano.EVL.ServerFixture.Client;
import ro.ixlano.ELA.Message.InfoMessage;
import ro.ixlano.java.components.ObjectStorage.ObjectStorage;

/**
 * File compaction in the started server: the database is missing at boot (only EVGK.mdb_comp is
 * there) and is recovered; then a DBManagerThread with a short timer compacts once the file has
 * grown by the set size, and the server's DataIOUnits read and write the new file afterwards.
 */
public class FileCompactionTest
{
    static File db, comp, pos;

    @BeforeClass
    public static void startServer() throws Exception
    {
        File base = ServerFixture.prepare();
        db = new File(base, "Database/EVGK.mdb");
        comp = new File(base, "Database/EVGK.mdb_comp");
        pos = new File(base, "Database/EVGK_pos.dat");
        // Added before the rename, since addUser writes through the database file, which is gone
        // once renamed.
        ServerFixture.addUser("0", "jdoe", "secret", "John Doe");
        // The server boots with only the compacted copy present.
        assertTrue(db.renameTo(comp));
        ServerFixture.start();
    }

    /** A DBManagerThread of the server's DBManager that checks every 100 ms. */
    static DBManagerThread watcher(long size)
    {
        DBManagerThread thread = new DBManagerThread();
        // The server's own DBManager, so a compaction reconnects the server's DataIOUnits.
        thread.setDBManager((DBManager) ObjectStorage.getObject("DBManager"));
        thread.setSize(size);
        thread.setTimer(100);
        thread.init();
        thread.start();
        return thread;
    }

    static Object fileKey() throws Exception
    {
        return Files.readAttributes(db.toPath(), BasicFileAttributes.class).fileKey();
    }

    static long savedSize() throws Exception
    {
        try (RandomAccessFile raf = new RandomAccessFile(pos, "r"))
        {
            // The saved size is the first long of the file.
            return raf.readLong();
        }
    }

    @Test
    public void missingDatabaseIsRecoveredAtBoot() throws Exception
    {
        assertTrue(db.exists());
        assertFalse(comp.exists());
        try (Client c = new Client(ServerFixture.adminPort))
        {
            assertEquals("Valid loggin.Admin.", c.login("admin", "admin"));
        }
    }

    @Test
    public void compactsOnceTheFileGrewBySetSize() throws Exception
    {
        // Growth can never reach Long.MAX_VALUE, so this thread checks and saves the size but
        // never compacts.
        DBManagerThread idle = watcher(Long.MAX_VALUE);
        Object before = fileKey();
        // About ten checks at 100 ms each.
        Thread.sleep(1000);
        assertEquals(before, fileKey());
        // stopped before the rows go in: each check saves the size it sees, which would hide
        // the growth from the next check
        idle.shutdown();
        idle.join(5000);
        // The last check saved the file's length as it was then.
        assertEquals(db.length(), savedSize());

        try (Connection c = ServerFixture.db();
             PreparedStatement p = c.prepareStatement("INSERT INTO GK_targets (t_id, target, size) VALUES (?, ?, 1)"))
        {
            for (int i = 0; i < 100; i++)
            {
                p.setInt(1, i);
                // Each target is "/" plus i padded to 200 digits, 201 characters; for i = 7 it is
                // "/" and 199 zeros then 7.
                p.setString(2, String.format("/%0200d", i));
                p.executeUpdate();
            }
        }
        // The threshold is set to exactly this growth, so the first check of the new thread meets
        // it.
        long grown = db.length() - savedSize();
        assertTrue(grown > 0);
        DBManagerThread thread = watcher(grown);
        long end = System.currentTimeMillis() + 30000;
        // Done once the file has been replaced and the saved size matches the new file's length.
        while (before.equals(fileKey()) || savedSize() != db.length())
        {
            assertTrue("not compacted in time", System.currentTimeMillis() < end);
            Thread.sleep(100);
        }
        thread.shutdown();
        thread.join(5000);
        assertFalse(thread.isAlive());
        assertFalse(comp.exists());
        assertFalse(((DBManager) ObjectStorage.getObject("DBManager")).isWorking());

        // the reconnected DataIOUnit writes the new file and reads it back for the login cache
        try (Client c = ServerFixture.user("jdoe", "secret"))
        {
            PasswordMessage change = new PasswordMessage();
            change.setOldPassword("secret");
            change.setPassword("s3cret");
            assertEquals("Password changed.", ((InfoMessage) c.ask(change)).getResponse());
        }
        try (Client c = new Client(ServerFixture.servicePort))
        {
            assertEquals("Valid loggin.", c.login("jdoe", "s3cret"));
        }
        // Jackcess reads the file directly, not through the driver or the server.
        try (Database file = DatabaseBuilder.open(db))
        {
            // All 100 inserted rows survived compaction.
            assertEquals(100, file.getTable("GK_targets").getRowCount());
            for (Row r : file.getTable("users"))
                if ("jdoe".equals(r.getString("name")))
                    assertEquals("s3cret", r.getString("passwd"));
        }
    }
}
