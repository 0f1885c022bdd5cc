/*
 * Seeds three accounts with acct_id 1 and one with acct_id 0, starts the server, and logs in one
 * admin client that every test shares and that is closed after the class. The account list fetched
 * once at start-up supplies the Account objects put into groups, so groups are built from the
 * server's own objects. Each test uses its own group name, so no test reads another test's group.
 * The last test sends a CreateGroupMsg without a group, then checks that the module still answers
 * and that a links compaction still starts.
 */
package ro.ixlano.EVL.Management;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import ro.ixlano.ELA.Message.InfoMessage;
import ro.ixlano.ELA.Message.Message;
import ro.ixlano.EVL.Message.Groups.CreateGroupMsg;
import ro.ixlano.EVL.Message.Groups.GetAllAccountsMsg;
import ro.ixlano.EVL.Message.Groups.GetAllGroupsMsg;
import ro.ixlano.EVL.Message.Groups.GetGroupMembersMsg;
import ro.ixlano.EVL.Message.Groups.RemoveGroupMsg;
import ro.ixlano.EVL.Message.Groups.SaveGroupMsg;
import ro.ixlano.EVL.Message.tools.DBCompressionDateMsg;
import ro.ixlano.EVL.ServerFixture;
import ro.ixlano.EVL.ServerFixture.Client;
import ro.ixlano.EVL.Utils.GroupManagement.Account;
import ro.ixlano.EVL.Utils.GroupManagement.Group;

/** Group administration over the admin port: accounts, create, list, members, save, remove. */
public class GroupAdminTest
{
    /**
     * One admin login for all tests, since the admin port serves one connection at a time.
     */
    private static Client admin;
    /**
     * The accounts GetAllAccountsMsg returned at start-up; some() picks from these.
     */
    private static Vector accounts;

    @BeforeClass
    public static void startServer() throws Exception
    {
        ServerFixture.prepare();
        try (Connection c = ServerFixture.db())
        {
            // alice, bob and carol get acct_id 1, which the first test expects to be reported as
            // Web Access.
            for (String name : new String[] {"alice", "bob", "carol"})
                c.createStatement().executeUpdate("INSERT INTO accounts (name, acct_id) VALUES ('"
                    + name + "', 1)");
            // An account of no known type: left out of every account list.
            c.createStatement().executeUpdate("INSERT INTO accounts (name, acct_id) VALUES ('ghost', 0)");
        }
        ServerFixture.start();
        admin = AdminClient.login();
        accounts = ((GetAllAccountsMsg) admin.ask(new GetAllAccountsMsg())).getAccounts();
    }

    @AfterClass
    public static void closeAdmin() throws Exception
    {
        admin.close();
    }

    /**
     * Collects group or account names and sorts them, so comparisons ignore the order the server
     * returns.
     */
    private static List<String> names(Vector v)
    {
        List<String> names = new ArrayList<String>();
        for (Object o : v)
            names.add(o instanceof Group ? ((Group) o).getName() : ((Account) o).getName());
        Collections.sort(names);
        return names;
    }

    /**
     * Picks accounts by name from the cached list, keeping the list's order and skipping names it
     * lacks.
     */
    private static Vector some(String... wanted)
    {
        Vector v = new Vector();
        for (Object o : accounts)
            if (Arrays.asList(wanted).contains(((Account) o).getName()))
                v.addElement(o);
        return v;
    }

    /**
     * Returns the server's reply; its group carries the g_id the server assigned.
     */
    private static CreateGroupMsg create(String name, Vector members) throws Exception
    {
        Group g = new Group();
        g.setName(name);
        g.setAccounts(members);
        CreateGroupMsg m = new CreateGroupMsg();
        m.setGroup(g);
        return (CreateGroupMsg) admin.ask(m);
    }

    /**
     * Fails unless the reply's response is Succes.
     */
    private static GetGroupMembersMsg members(String name) throws Exception
    {
        GetGroupMembersMsg m = new GetGroupMembersMsg();
        m.setName(name);
        m = (GetGroupMembersMsg) admin.ask(m);
        assertEquals("Succes", m.getResponse());
        return m;
    }

    /**
     * Runs a COUNT query directly on the file, to check what the server stored.
     */
    private static int count(String sql) throws Exception
    {
        try (Connection c = ServerFixture.db(); ResultSet rs = c.createStatement().executeQuery(sql))
        {
            rs.next();
            return rs.getInt(1);
        }
    }

    @Test
    public void getAllAccountsListsTheTypedAccounts() throws Exception
    {
        assertEquals(List.of("alice", "bob", "carol"), names(accounts));
        for (Object o : accounts)
            assertEquals("Web Access", ((Account) o).getType());
    }

    /**
     * Creating sales with alice and bob writes two links rows. A second create with the same name
     * returns EXISTS and leaves a single groups row.
     */
    @Test
    public void createGroupStoresTheGroupAndItsLinksOnce() throws Exception
    {
        CreateGroupMsg made = create("sales", some("alice", "bob"));
        assertEquals("Succes", made.getResponse());
        long id = made.getGroup().getG_id();
        assertTrue(id > 0);
        assertEquals(2, count("SELECT COUNT(*) FROM links WHERE g_id = " + id));
        assertEquals("EXISTS", create("sales", some("carol")).getResponse());
        assertEquals(1, count("SELECT COUNT(*) FROM groups WHERE name = 'sales'"));
    }

    /**
     * support is created with carol and must be listed with its id and that one member.
     */
    @Test
    public void getAllGroupsOnBothPorts() throws Exception
    {
        long id = create("support", some("carol")).getGroup().getG_id();
        GetAllGroupsMsg all = (GetAllGroupsMsg) admin.ask(new GetAllGroupsMsg());
        assertEquals("Succes", all.getResponse());
        boolean listed = false;
        for (Object o : all.getGroups())
            if (((Group) o).getName().equals("support") && ((Group) o).getG_id() == id)
                listed = names(((Group) o).getAccounts()).equals(List.of("carol"));
        assertTrue(listed);
        // The client asks for the groups with type 0 too, passed on by the statistics module.
        try (Client user = ServerFixture.user("admin", "admin"))
        {
            GetAllGroupsMsg viaStatistics = new GetAllGroupsMsg();
            // Setting the statistics type sends the same request over the user port, as the client
            // does.
            viaStatistics.setMessageType(Message.STATISTICS_TYPE);
            assertTrue(names(((GetAllGroupsMsg) user.ask(viaStatistics)).getGroups()).contains("support"));
        }
    }

    /**
     * team holds bob. The members list holds bob, and the others list holds alice and carol,
     * without ghost.
     */
    @Test
    public void getGroupMembersSplitsMembersAndOthers() throws Exception
    {
        create("team", some("bob"));
        GetGroupMembersMsg m = members("team");
        assertEquals(List.of("bob"), names(m.getMembers()));
        assertEquals(List.of("alice", "carol"), names(m.getOthers()));
    }

    /**
     * Saving ops with only carol replaces alice and bob rather than adding carol to them.
     */
    @Test
    public void saveGroupReplacesTheMembers() throws Exception
    {
        Group g = create("ops", some("alice", "bob")).getGroup();
        g.setAccounts(some("carol"));
        SaveGroupMsg save = new SaveGroupMsg();
        save.setGroup(g);
        assertEquals("Succes", ((SaveGroupMsg) admin.ask(save)).getResponse());
        assertEquals(List.of("carol"), names(members("ops").getMembers()));
    }

    @Test
    public void removeGroupDeletesTheGroupAndItsLinks() throws Exception
    {
        long id = create("old", some("alice", "carol")).getGroup().getG_id();
        RemoveGroupMsg remove = new RemoveGroupMsg();
        remove.setName("old");
        // This reply reads Success, where the other operations answer Succes.
        assertEquals("Success", ((RemoveGroupMsg) admin.ask(remove)).getResponse());
        assertEquals(0, count("SELECT COUNT(*) FROM groups WHERE name = 'old'"));
        // The removed group's links rows go with it.
        assertEquals(0, count("SELECT COUNT(*) FROM links WHERE g_id = " + id));
    }

    @Test
    public void aCreateGroupWithoutItsGroupLeavesTheModuleAndItsDatabaseFree() throws Exception
    {
        // Sent without waiting for a reply. The next request must still get a Succes answer from
        // the module.
        admin.send(new CreateGroupMsg());
        assertEquals("Succes", ((GetAllGroupsMsg) admin.ask(new GetAllGroupsMsg())).getResponse());
        // a links compaction shuts down every database unit, the module's too
        DBCompressionDateMsg compact = new DBCompressionDateMsg();
        compact.setCalendar(new java.util.GregorianCalendar(2000, 0, 1));
        // The compaction must still start after the malformed request.
        assertEquals("DB Compression started!", ((InfoMessage) admin.ask(compact)).getResponse());
    }
}
