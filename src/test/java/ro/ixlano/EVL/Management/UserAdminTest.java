/*
 * Tests the admin port's user commands (list, add, modify and remove) against one server started
 * for the whole class. The users bob, carl and dave go into the database copy before the start,
 * because the server reads its users when it starts. Every test shares that server and the one
 * admin Client, so a change made by one test stays for the others. Each test therefore works on
 * its own users (ann; bob and carl; dave), and the result does not depend on test order.
 */
package ro.ixlano.EVL.Management;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import ro.ixlano.EVL.Message.Users.AddNewUserMsg;
import ro.ixlano.EVL.Message.Users.GetAllUsersMsg;
import ro.ixlano.EVL.Message.Users.ModifyUserMsg;
import ro.ixlano.EVL.Message.Users.RemoveUserMsg;
import ro.ixlano.EVL.ServerFixture;
import ro.ixlano.EVL.ServerFixture.Client;
import ro.ixlano.EVL.Utils.UserManagement.User;

/** User administration over the admin port: list, add, modify, remove. */
public class UserAdminTest
{
    /**
     * Opened once in startServer and closed in closeAdmin; every admin request in the class goes
     * through this one connection.
     */
    private static Client admin;

    @BeforeClass
    public static void startServer() throws Exception
    {
        // Inserts go straight into the copy's database, so they must come before start for the
        // server to load them.
        ServerFixture.prepare();
        ServerFixture.addUser("0", "bob", "b1", "Bob Brown");
        ServerFixture.addUser("0", "carl", "c1", "Carl Cook");
        ServerFixture.addUser("0", "dave", "d1", "Dave Dunn");
        ServerFixture.start();
        admin = AdminClient.login();
    }

    @AfterClass
    public static void closeAdmin() throws Exception
    {
        admin.close();
    }

    /**
     * Fetches the whole list on every call, so it sees the server's state after each change;
     * returns null when no user has that name.
     */
    private static User user(String name) throws Exception
    {
        GetAllUsersMsg all = (GetAllUsersMsg) admin.ask(new GetAllUsersMsg());
        // A failed listing fails the test here, so a null from this method can only mean the name
        // is absent.
        assertEquals("Succes", all.getResponse());
        for (Object o : all.getUsers())
            if (((User) o).getName().equals(name))
                return (User) o;
        return null;
    }

    /**
     * Opens a new service-port connection for each check, so every result is a first login on that
     * connection.
     */
    private static String serviceLogin(String name, String password) throws Exception
    {
        try (Client c = new Client(ServerFixture.servicePort))
        {
            return c.login(name, password);
        }
    }

    @Test
    public void getAllUsersListsTheUsersWithTheirRights() throws Exception
    {
        User a = user("admin");
        assertEquals("Administrator", a.getRealName());
        // The listing returns the stored password as it is.
        assertEquals("admin", a.getPassword());
        assertTrue(a.isAdmin());
        User b = user("bob");
        assertEquals("Bob Brown", b.getRealName());
        // Expects ids to follow insertion order: bob was added after the shipped admin row.
        assertTrue(!b.isAdmin() && b.getU_id() > a.getU_id());
    }

    @Test
    public void addedUserLogsInAtOnceAndANameIsTakenOnce() throws Exception
    {
        User u = new User();
        u.setName("ann");
        u.setPassword("a1");
        u.setRealName("Ann Smith");
        AddNewUserMsg add = new AddNewUserMsg();
        add.setUser(u);
        add = (AddNewUserMsg) admin.ask(add);
        assertEquals("Succes", add.getResponse());
        // The reply carries the user with the id the server gave it, and that id matches the
        // listing.
        assertEquals(user("ann").getU_id(), add.getUser().getU_id());
        // The new user can log in without a restart.
        assertEquals("Valid loggin.", serviceLogin("ann", "a1"));

        AddNewUserMsg again = new AddNewUserMsg();
        again.setUser(u);
        // Sending the same name again gets a null response instead of "Succes".
        assertNull(((AddNewUserMsg) admin.ask(again)).getResponse());
    }

    @Test
    public void modifyChangesAllFieldsButNotToATakenName() throws Exception
    {
        User b = user("bob");
        b.setName("robert");
        b.setPassword("r2");
        b.setRealName("Robert Brown");
        // Turns on admin rights; isAdmin on the re-read user confirms the change.
        b.setRights(true);
        ModifyUserMsg modify = new ModifyUserMsg();
        modify.setUser(b);
        assertEquals("Succes", ((ModifyUserMsg) admin.ask(modify)).getResponse());
        User r = user("robert");
        assertEquals("Robert Brown", r.getRealName());
        assertTrue(r.isAdmin());
        assertNull(user("bob"));
        assertEquals("Valid loggin.", serviceLogin("robert", "r2"));
        // The old name and password no longer log in, so the rename reached the login data as well
        // as the list.
        assertEquals("Invalid loggin.", serviceLogin("bob", "b1"));

        // r keeps robert's id, so this rename collides with the existing carl.
        r.setName("carl");
        ModifyUserMsg taken = new ModifyUserMsg();
        taken.setUser(r);
        assertNull(((ModifyUserMsg) admin.ask(taken)).getResponse());
        // Reads the file directly to prove the refused modify wrote nothing: carl is still there
        // exactly once.
        try (Connection c = ServerFixture.db();
             ResultSet rs = c.createStatement().executeQuery("SELECT COUNT(*) FROM users WHERE name = 'carl'"))
        {
            rs.next();
            assertEquals(1, rs.getInt(1));
        }
    }

    @Test
    public void removedUserCanNoLongerLogIn() throws Exception
    {
        // Checked first, so the failed login at the end can only come from the removal.
        assertEquals("Valid loggin.", serviceLogin("dave", "d1"));
        RemoveUserMsg remove = new RemoveUserMsg();
        remove.setUser(user("dave"));
        assertEquals("Succes", ((RemoveUserMsg) admin.ask(remove)).getResponse());
        assertNull(user("dave"));
        assertEquals("Invalid loggin.", serviceLogin("dave", "d1"));
    }
}
