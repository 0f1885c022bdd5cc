package ro.ixlano.EVL.Client.MainContainers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Canvas;
import java.awt.Checkbox;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.Window;
import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.roguewave.blend.button.v2_0.BBase;
import com.roguewave.blend.button.v2_0.BitmapButton;
import com.roguewave.blend.button.v2_0.OBButton;
import com.roguewave.blend.combo.v2_0.ComboBoxOld;
import com.roguewave.blend.listbox.v2_0.ListBox;
import com.roguewave.blend.listbox.v2_0.ListItem;
import com.roguewave.blend.tab.v2_0.Tabs;

import ro.ixlano.ELA.Message.InfoMessage;
import ro.ixlano.EVL.Client.GUI.OutlookBar1;
import ro.ixlano.EVL.ClientFixture;
import ro.ixlano.EVL.ServerFixture;
import ro.ixlano.EVL.ServerFixture.Client;

/**
 * The admin screens driven as the administrator does, against a started server: users, groups,
 * add-ons, connected users and database management, one test per screen, in this order.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class AdminScreensTest
{
    /**
     * Set once by startClient and shared by every test that opens a screen.
     */
    private static Frame frame;
    private static File logDir;
    /**
     * Opened in d_ as a second connected user and closed in closeUser; it stays null if d_ never
     * ran.
     */
    private static Client jdoe;

    @BeforeClass
    public static void startClient() throws Exception
    {
        ServerFixture.prepare();
        try (Connection c = ServerFixture.db(); Statement s = c.createStatement())
        {
            s.executeUpdate("INSERT INTO users (rights, name, passwd, realname) VALUES ('0', 'jdoe', 'secret', 'John Doe')");
            for (String name : new String[] {"alice", "bob", "carol"})
                s.executeUpdate("INSERT INTO accounts (name, acct_id) VALUES ('" + name + "', 1)");
            s.executeUpdate("INSERT INTO groups (g_id, name) VALUES (1, 'Sales')");
            s.executeUpdate("INSERT INTO links (g_id, acc_id) VALUES (1, 1)");
            // one link of 1999 (older than the default compaction date), one of today
            s.executeUpdate("INSERT INTO GK_master (record_id, logTime, account) VALUES (1, #3/8/1999 10:00:00#, 'alice')");
            s.executeUpdate("INSERT INTO GK_master (record_id, logTime, account) VALUES (2, Now(), 'alice')");
            // Both links point to target 10, so after compaction a null t_id marks the link that
            // lost its target.
            s.executeUpdate("INSERT INTO GK_links (gk_ip, timeDiff, protocol, s_id, t_id, record_id) VALUES ('10.0.0.1', 1, 'http', 100, 10, 1)");
            s.executeUpdate("INSERT INTO GK_links (gk_ip, timeDiff, protocol, s_id, t_id, record_id) VALUES ('10.0.0.1', 1, 'http', 100, 10, 2)");
        }
        // Holds the GateKeeper log files that c_ creates and types into the add-on screen.
        logDir = Files.createTempDirectory("gklogs").toFile();
        ClientFixture.start("admin", true);
        ClientFixture.login("admin");
        frame = (Frame) ClientFixture.titled("EventVision Client");
    }

    @AfterClass
    public static void closeUser() throws Exception
    {
        if (jdoe != null)
            jdoe.close();
    }

    /** Clicks the group's bar button, then the item's button; returns the screen shown. */
    static <T extends Panel> T open(String group, String item, Class<T> screen) throws Exception
    {
        // The group's bar button is clicked first so that its item buttons are showing before the
        // item is looked up.
        ClientFixture.click(ClientFixture.find(frame, OBButton.class, b -> group.equals(b.getLabel())));
        ClientFixture.click(ClientFixture.find(frame, BitmapButton.class, b -> item.equals(b.getCaption())));
        return ClientFixture.find(frame, screen, p -> true);
    }

    /** The showing bitmap or bar button with the action command. */
    static BBase command(java.awt.Container root, String command) throws Exception
    {
        return ClientFixture.find(root, BBase.class, b -> command.equals(b.getActionCommand()));
    }

    static void waitFor(Callable<Boolean> condition) throws Exception
    {
        // The deadline is ClientFixture.WAIT milliseconds away; the condition is polled every 100
        // ms, and an AssertionError makes a timeout fail the test.
        long end = System.currentTimeMillis() + ClientFixture.WAIT;
        while (!condition.call())
        {
            if (System.currentTimeMillis() > end)
                throw new AssertionError("condition not met");
            Thread.sleep(100);
        }
    }

    /** The rows of a list box as shown: the column texts joined by "|". */
    static List<String> rows(ListBox list, int columns) throws Exception
    {
        // getSubItem is not public, so reflection with setAccessible reads column c of each row.
        Method sub = ListItem.class.getDeclaredMethod("getSubItem", int.class);
        sub.setAccessible(true);
        List<String> rows = new ArrayList<String>();
        for (int r = 0; r < list.countItems(); r++)
        {
            StringBuilder b = new StringBuilder();
            for (int c = 0; c < columns; c++)
                b.append(c == 0 ? "" : "|").append(sub.invoke(list.getItemAt(r), c));
            rows.add(b.toString());
        }
        return rows;
    }

    /** Clicks row index of a list box whose rows start top pixels down. */
    static void clickRow(ListBox list, int index, int top, int count) throws Exception
    {
        // A row is taken to be the font height plus 4 pixels; for example, with a 16 pixel font h
        // is 20, and row 2 with top 25 is clicked at y 25 + 40 + 10 = 75, at x 40.
        int h = list.getFontMetrics(list.getFont()).getHeight() + 4;
        // A count of 2 gives the double click used in d_ to drop a user.
        ClientFixture.clickAt(list, 40, top + index * h + h / 2, count);
    }

    static int rowOf(ListBox list, String text)
    {
        // indexOf returns -1 when no item has that text.
        return Arrays.asList(list.getItems()).indexOf(text);
    }

    /** Clicks along the tab strip until the page is current. */
    static void tab(Tabs tabs, int page) throws Exception
    {
        // The strip is the Tabs' first component; it is clicked every 10 pixels from x 5 until the
        // page becomes current or the strip's width runs out, and the assertion fails if it never
        // does.
        Canvas strip = (Canvas) tabs.getComponent(0);
        for (int x = 5; tabs.getCurrentPageAt() != page && x < strip.getWidth(); x += 10)
            ClientFixture.clickAt(strip, x, strip.getHeight() / 2, 1);
        assertEquals(page, tabs.getCurrentPageAt());
    }

    static List<String> query(String sql) throws Exception
    {
        List<String> rows = new ArrayList<String>();
        // Columns are read as strings and joined by "|"; numeric columns read this way appear as
        // "1.0", as in e_.
        try (Connection c = ServerFixture.db(); ResultSet rs = c.createStatement().executeQuery(sql))
        {
            int n = rs.getMetaData().getColumnCount();
            while (rs.next())
            {
                StringBuilder b = new StringBuilder();
                for (int i = 1; i <= n; i++)
                    b.append(i == 1 ? "" : "|").append(rs.getString(i));
                rows.add(b.toString());
            }
        }
        return rows;
    }

    static boolean dialogShowing(String text)
    {
        // Window.getWindows includes hidden windows, so only showing dialogs whose text contains
        // the phrase count.
        for (Window w : Window.getWindows())
            if (w.isShowing() && w instanceof Dialog && ClientFixture.text(w).contains(text))
                return true;
        return false;
    }

    @Test
    public void a_usersListAddModifyRemove() throws Exception
    {
        UserManagementGUI users = open("Management", "Users", UserManagementGUI.class);
        // listBox stays null until the server's reply fills the screen, so the poll checks for
        // null first.
        waitFor(() -> users.listBox != null
            && rows(users.listBox, 3).equals(Arrays.asList("admin|Administrator|ADMIN", "jdoe|John Doe|USER")));

        ClientFixture.click(command(users, "Add New User"));
        ClientFixture.click(command(users, "Add"));
        ClientFixture.answer("Please complete the fields correctly!", "OK");
        List<TextField> f = ClientFixture.all(users, TextField.class, t -> true);
        ClientFixture.type(f.get(0), "Mary Lamb");
        ClientFixture.type(f.get(1), "mary");
        // A name and login with an empty third field are still refused with the same message.
        ClientFixture.type(f.get(2), "");
        ClientFixture.click(command(users, "Add"));
        ClientFixture.answer("Please complete the fields correctly!", "OK");
        ClientFixture.type(f.get(2), "lamb");
        // Clicking the checkbox at (8, 12) ticks it, which gives the ADMIN row and rights 1
        // checked below.
        ClientFixture.clickAt(ClientFixture.find(users, Checkbox.class, c -> true), 8, 12, 1);
        ClientFixture.screenshot("users-add");
        ClientFixture.click(command(users, "Add"));
        ClientFixture.answer("User was succesfuly created!", "OK");
        waitFor(() -> rows(users.listBox, 3).contains("mary|Mary Lamb|ADMIN"));
        assertEquals(3, users.listBox.countItems());
        // The ticked box is stored as rights 1, where the seeded plain user jdoe has '0'.
        assertEquals(Arrays.asList("1|lamb|Mary Lamb"), query("SELECT rights, passwd, realname FROM users WHERE name = 'mary'"));

        // Row 2 is mary, after admin and jdoe; this list's rows start 25 pixels down.
        clickRow(users.listBox, 2, 25, 1);
        ClientFixture.click(command(users, "Modify User"));
        f = ClientFixture.all(users, TextField.class, t -> true);
        assertEquals("Mary Lamb", f.get(0).getText());
        ClientFixture.type(f.get(0), "Mary Smith");
        // The modify form's own confirm button is found by its label.
        ClientFixture.click(ClientFixture.find(users, OBButton.class, b -> "Modify User".equals(b.getLabel())));
        ClientFixture.answer("User was succesfuly modified!", "OK");
        waitFor(() -> rows(users.listBox, 3).contains("mary|Mary Smith|ADMIN"));
        assertEquals(3, users.listBox.countItems());
        assertEquals(Arrays.asList("Mary Smith"), query("SELECT realname FROM users WHERE name = 'mary'"));

        // The row is found by text here, because its index is not fixed once the list has been
        // reloaded.
        clickRow(users.listBox, rowOf(users.listBox, "mary"), 25, 1);
        ClientFixture.click(command(users, "Remove User"));
        assertEquals("Are you sure you want to drop user\nMary Smith",
            ClientFixture.answer("Are you sure you want to drop user", "Yes"));
        ClientFixture.answer("User was succesfuly removed!", "OK");
        waitFor(() -> users.listBox.countItems() == 2);
        assertEquals(Arrays.asList("admin|Administrator|ADMIN", "jdoe|John Doe|USER"), rows(users.listBox, 3));
        assertEquals(0, query("SELECT name FROM users WHERE name = 'mary'").size());
    }

    @Test
    public void b_groupsCreateModifyRemove() throws Exception
    {
        OutlookBar1 bar = ClientFixture.find(frame, OutlookBar1.class, b -> true);
        // The bar's User Groups entry first lists only the seeded group, Sales.
        waitFor(() -> Arrays.asList(bar.getItems("User Groups")).equals(Arrays.asList("Sales")));
        GroupManagementGUI groups = open("Management", "Groups", GroupManagementGUI.class);
        List<ListBox> lists = ClientFixture.all(groups, ListBox.class, l -> true);
        // The five lists are taken by position, in the order ClientFixture.all returns them.
        ListBox available = lists.get(0), selected = lists.get(1), removeList = lists.get(2);
        ListBox members = lists.get(3), others = lists.get(4);
        // Available holds the three seeded accounts, and the remove list holds the one seeded
        // group.
        waitFor(() -> available.countItems() == 3 && removeList.countItems() == 1);
        assertEquals(Arrays.asList("alice", "bob", "carol"), Arrays.asList(available.getItems()));
        TextField name = ClientFixture.find(groups, TextField.class, t -> true);

        ClientFixture.click(command(groups, "Create Group"));
        ClientFixture.answer("Please enter a valid group name", "OK");
        ClientFixture.type(name, "Web");
        ClientFixture.click(command(groups, "Create Group"));
        ClientFixture.answer("Please select the group members", "OK");
        // These lists' rows start at the top, so top is 0; alice and bob are selected.
        clickRow(available, 0, 0, 1);
        clickRow(available, 1, 0, 1);
        // Create_Right moves the selected accounts to the selected list, leaving only carol
        // available.
        ClientFixture.click(command(groups, "Create_Right"));
        assertEquals(Arrays.asList("carol"), Arrays.asList(available.getItems()));
        assertEquals(2, selected.countItems());
        ClientFixture.screenshot("groups-create");
        // The name Sales is refused because it already exists; Web is accepted on the next try.
        ClientFixture.type(name, "Sales");
        ClientFixture.click(command(groups, "Create Group"));
        ClientFixture.answer("Can't create group. Group allready exists!", "OK");
        ClientFixture.type(name, "Web");
        ClientFixture.click(command(groups, "Create Group"));
        ClientFixture.answer("Group Web was successfuly created", "OK");
        assertEquals(Arrays.asList("Web|alice", "Web|bob"), query("SELECT groups.name, accounts.name FROM groups, links, accounts "
            + "WHERE groups.g_id = links.g_id AND links.acc_id = accounts.acc_id AND groups.name = 'Web' ORDER BY accounts.name"));
        assertEquals(Arrays.asList("Sales", "Web"), Arrays.asList(bar.getItems("User Groups")));
        assertEquals(Arrays.asList("Sales", "Web"), Arrays.asList(removeList.getItems()));

        // modify: pick Web in the combo, move bob out and carol in
        Tabs tabs = ClientFixture.find(groups, Tabs.class, t -> true);
        tab(tabs, 2);
        ComboBoxOld combo = ClientFixture.find(groups, ComboBoxOld.class, c -> true);
        ClientFixture.click(combo);
        // The combo's drop-down is a window whose only component is an AWT List.
        java.awt.List pick = (java.awt.List) ClientFixture.window(w -> w.getComponentCount() == 1
            && w.getComponent(0) instanceof java.awt.List).getComponent(0);
        // With Sales and Web in the drop-down, a click three quarters of the way down lands on
        // Web.
        ClientFixture.clickAt(pick, 20, pick.getHeight() * 3 / 4, 1);
        // Web's members are alice and bob, and carol is the only other account.
        waitFor(() -> members.countItems() == 2 && others.countItems() == 1);
        assertEquals("Web", combo.getCurrentItem());
        clickRow(members, rowOf(members, "bob"), 0, 1);
        ClientFixture.click(command(groups, "Modify_Right"));
        clickRow(others, rowOf(others, "carol"), 0, 1);
        ClientFixture.click(command(groups, "Modify_Left"));
        ClientFixture.screenshot("groups-modify");
        ClientFixture.click(command(groups, "Modify Group"));
        ClientFixture.answer("Selected group was successfuly modified", "OK");
        // After bob is moved out and carol in, Web's links are alice and carol.
        assertEquals(Arrays.asList("alice", "carol"), query("SELECT accounts.name FROM groups, links, accounts "
            + "WHERE groups.g_id = links.g_id AND links.acc_id = accounts.acc_id AND groups.name = 'Web' ORDER BY accounts.name"));

        // the new group's bar entry
        ClientFixture.click(ClientFixture.find(frame, OBButton.class, b -> "User Groups".equals(b.getLabel())));
        ClientFixture.find(frame, BitmapButton.class, b -> "Web".equals(b.getCaption()));
        ClientFixture.screenshot("groups-bar");
        // Going back to the Management group brings the groups screen's buttons back into view.
        ClientFixture.click(ClientFixture.find(frame, OBButton.class, b -> "Management".equals(b.getLabel())));

        tab(tabs, 1);
        clickRow(removeList, rowOf(removeList, "Web"), 0, 1);
        ClientFixture.click(command(groups, "Remove Group"));
        ClientFixture.answer("Selected group was successfuly removed", "OK");
        assertEquals(Arrays.asList("Sales"), Arrays.asList(removeList.getItems()));
        assertEquals(Arrays.asList("Sales"), Arrays.asList(bar.getItems("User Groups")));
        assertEquals(Arrays.asList("Sales"), query("SELECT name FROM groups"));
        // Removing the group also updates the bar, the groups table and the modify combo.
        assertEquals(Arrays.asList("Sales"), Arrays.asList(combo.getItems()));
    }

    @Test
    public void c_addonsStatusStartStopAndExchange() throws Exception
    {
        AddonManagementGUI addons = open("Management", "Add-ons", AddonManagementGUI.class);
        BBase start = command(addons, "Start Gatekeeper Add-on"), stop = command(addons, "Stop Gatekeeper Add-on");
        assertTrue(start.isEnabled());
        assertFalse(stop.isEnabled());
        // A valid log name is "Ac", today's date as yyyyMMdd, then ".log", in logDir; the file is
        // created empty.
        String log = new File(logDir, "Ac" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + ".log").getPath();
        Files.write(new File(log).toPath(), new byte[0]);

        ClientFixture.click(start);
        ClientFixture.answer("Please fill in all the fields!", "OK");
        ClientFixture.type(addons.textF_sleepGK, "5");
        // Each bad path is refused: a bare name without a directory, a short date, and an
        // upper-case "AC" prefix.
        for (String bad : new String[] {"Ac20240101.log", logDir + File.separator + "Ac2024.log",
            logDir + File.separator + "AC20240101.log"})
        {
            ClientFixture.type(addons.textF_logGK, bad);
            ClientFixture.click(start);
            ClientFixture.answer("Please select a valid Log File", "OK");
        }
        ClientFixture.type(addons.textF_logGK, log);
        ClientFixture.type(addons.textF_sleepGK, "five");
        ClientFixture.click(start);
        ClientFixture.answer("Please enter a number in the field!!!!", "OK");
        // The name has the valid form but the file does not exist, so the server reports it as
        // unreachable.
        ClientFixture.type(addons.textF_logGK, logDir + File.separator + "Ac19990101.log");
        ClientFixture.type(addons.textF_sleepGK, "5");
        ClientFixture.click(start);
        assertEquals("Error:\nThe path and log file you specified\nis not reachable from the server!",
            ClientFixture.answer("Error:", "OK"));

        ClientFixture.type(addons.textF_logGK, log);
        ClientFixture.click(start);
        ClientFixture.answer("Add-on Started", "OK");
        assertFalse(start.isEnabled());
        assertTrue(stop.isEnabled());
        // While the add-on runs, the runners table holds its log path.
        assertEquals(Arrays.asList(log), query("SELECT logSource FROM runners"));

        // the status the server reports fills the emptied fields when the screen is opened again
        ClientFixture.type(addons.textF_logGK, "");
        ClientFixture.type(addons.textF_sleepGK, "");
        open("Management", "Add-ons", AddonManagementGUI.class);
        waitFor(() -> log.equals(addons.textF_logGK.getText()) && "5".equals(addons.textF_sleepGK.getText()));
        ClientFixture.screenshot("addons");

        ClientFixture.click(stop);
        ClientFixture.answer("Add-on Stoped", "OK");
        assertTrue(start.isEnabled());
        assertFalse(stop.isEnabled());
        // Stopping the add-on deletes its runners row.
        assertEquals(0, query("SELECT logSource FROM runners").size());

        // the server runs no Exchange add-on: its answer is shown
        File exchangeLog = new File(logDir, "EX240101.log");
        Files.write(exchangeLog.toPath(), new byte[0]);
        ClientFixture.type(addons.textF_Exchange, exchangeLog.getPath());
        ClientFixture.type(addons.textF_sleepEX, "1");
        ClientFixture.click(command(addons, "Start Exchange Add-on"));
        assertEquals("Error:\nUnknown message type.", ClientFixture.answer("Error:", "OK"));
    }

    @Test
    public void d_connectedUsersSendAndDrop() throws Exception
    {
        // jdoe connects directly through ServerFixture, not through the GUI, so it can check the
        // messages it receives.
        jdoe = ServerFixture.user("jdoe", "secret");
        ConnectedUsersPanel panel = open("Management", "Connected Users", ConnectedUsersPanel.class);
        ListBox list = ClientFixture.find(panel, ListBox.class, l -> true);
        // The wait lasts until both rows are present and the last column of jdoe's row is filled.
        waitFor(() -> list.countItems() == 2 && !rows(list, 5).get(1).endsWith("|null"));
        List<String> rows = rows(list, 5);
        assertTrue(rows.get(0), rows.get(0).startsWith("Administrator|admin|/127.0.0.1:"));
        // Each row holds the real name, the login, the /address:port, a time, and a duration of
        // the form "0 h: 0 m: n s".
        assertTrue(rows.get(1), rows.get(1).matches("John Doe\\|jdoe\\|/127\\.0\\.0\\.1:\\d+\\|\\d+:\\d+\\|0 h: 0 m: \\d+ s"));
        // The third column, the connection's address and port, is the id used in the server's
        // messages.
        String id = rows.get(1).split("\\|")[2];
        ClientFixture.screenshot("connected-users");

        // Cancel sends nothing; Proceed sends the text
        clickRow(list, 1, 25, 1);
        ClientFixture.click(ClientFixture.button(panel, "Send Message"));
        ClientFixture.click(ClientFixture.button(ClientFixture.titled("Send a Message"), "Cancel"));
        ClientFixture.click(ClientFixture.button(panel, "Send Message"));
        Dialog send = (Dialog) ClientFixture.titled("Send a Message");
        ClientFixture.type(ClientFixture.find(send, TextField.class, t -> true), "Coffee break");
        ClientFixture.click(ClientFixture.button(send, "Proceed"));
        assertEquals("The message for " + id + " has been sent.", ClientFixture.answer("has been sent", "OK"));
        // The text typed in the dialog reaches jdoe as an InfoMessage.
        assertEquals("Coffee break", ((InfoMessage) jdoe.receive()).getResponse());

        // a double click drops the user after the confirmation; one dialog tells the result
        clickRow(list, 1, 25, 2);
        assertEquals("Are you sure you want to drop user\n" + id, ClientFixture.answer("Are you sure", "Yes"));
        assertEquals("The connection " + id + " was dropped.", ClientFixture.answer("was dropped", "OK"));
        assertEquals("The Administrator has droped you out", ((InfoMessage) jdoe.receive()).getResponse());
        // After a one-second pause, no second result dialog may be showing.
        Thread.sleep(1000);
        assertFalse(dialogShowing("was dropped"));
        // Only the administrator's own row is left.
        assertEquals(1, list.countItems());
    }

    @Test
    public void e_databaseManagementTextAndCompaction() throws Exception
    {
        DBManagement db = open("Management", "DBManagement", DBManagement.class);
        StringBuilder expected = new StringBuilder();
        // The expected text is each line of DBManager.txt followed by "\n", read as ISO-8859-1.
        for (String line : Files.readAllLines(new File(ServerFixture.base, "Client/DBManager.txt").toPath(),
            java.nio.charset.StandardCharsets.ISO_8859_1))
            expected.append(line).append("\n");
        assertEquals(expected.toString(), ClientFixture.find(db, TextArea.class, t -> true).getText());
        ClientFixture.screenshot("dbmanagement");
        ClientFixture.click(ClientFixture.button(db, "Proceed"));
        ClientFixture.answer("DB Compression started", "OK");
        // the server compacts before it answers the next request: the user list, reloaded (taken
        // before the click, since the reply can come before the screen shows)
        UserManagementGUI users = (UserManagementGUI) ro.ixlano.EVL.Client.Management.ClientObjectStorage
            .getObject("UserManagementGUI");
        ListBox before = users.listBox;
        open("Management", "Users", UserManagementGUI.class);
        // Reopening the screen replaces listBox with a new object, so a changed reference shows
        // the server's reply has arrived.
        waitFor(() -> users.listBox != before);
        // the 1999 link lost its target, today's keeps it
        assertEquals(Arrays.asList("1.0|null", "2.0|10.0"), query("SELECT record_id, t_id FROM GK_links ORDER BY record_id"));
    }
}
