package ro.ixlano.EVL.Client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Checkbox;
import java.awt.Frame;
import java.awt.TextComponent;
import java.awt.Window;
import java.sql.Connection;
import java.util.List;
import java.util.Vector;

import org.junit.Test;

import ro.ixlano.EVL.ClientFixture;
import ro.ixlano.EVL.ServerFixture;
import ro.ixlano.EVL.Client.Utils.InitScreen;
import ro.ixlano.EVL.Message.tools.DropConnectionMsg;
import ro.ixlano.EVL.Message.tools.GetConnectedUsers;

/**
 * Start and login as a plain user on the service port: splash, prefilled dialog, refusals, user
 * bar, and a drop by an administrator.
 */
public class ClientStartTest
{
    @Test
    public void startAndUserLogin() throws Exception
    {
        // Users and groups go straight into the database before the client starts, so both the
        // login dialog and the user bar see them.
        ServerFixture.prepare();
        try (Connection c = ServerFixture.db())
        {
            c.createStatement().executeUpdate(
                "INSERT INTO users (rights, name, passwd, realname) VALUES ('0', 'joe', 'pw', 'Joe Doe')");
            c.createStatement().executeUpdate("INSERT INTO groups (g_id, name) VALUES (1, 'Sales')");
        }
        ClientFixture.start("joe", false);

        // 1. The splash is up while the login dialog, prefilled from Login.ini, waits.
        Window splash = ClientFixture.window(w -> w instanceof InitScreen);
        Window dialog = ClientFixture.titled("Event Vision Authentication");
        // Text fields in component order: the name is first and the server address third. The
        // assertions and typing below depend on that order.
        List<TextComponent> fields = ClientFixture.all(dialog, TextComponent.class, t -> true);
        assertEquals("joe", fields.get(0).getText());
        assertEquals("127.0.0.1:" + ServerFixture.servicePort, fields.get(2).getText());
        assertFalse(ClientFixture.find(dialog, Checkbox.class, b -> true).getState());
        ClientFixture.screenshot("login-dialog");

        // 2. Refusals: empty name, empty password, wrong password.
        ClientFixture.type(fields.get(0), "");
        ClientFixture.click(ClientFixture.button(dialog, "Ok"));
        assertEquals("Incorrect login Name.\nPlease try again...", ClientFixture.answer("Incorrect login", "OK"));
        ClientFixture.type(fields.get(0), "joe");
        ClientFixture.click(ClientFixture.button(dialog, "Ok"));
        assertEquals("Error in password field.\nPlease type your password.",
            ClientFixture.answer("Error in password field", "OK"));
        ClientFixture.login("wrong");
        assertEquals("Logging failed!\nPlease try with a valid logging name and password",
            ClientFixture.answer("Logging failed!", "OK"));
        // The splash stays up through all three refusals. Only an accepted login closes it.
        assertTrue(splash.isShowing());

        // A right password: the splash closes, the user bar has no Management group.
        ClientFixture.login("pw");
        Frame frame = (Frame) ClientFixture.titled("EventVision Client");
        // The splash and the user bar change only after the login reply, so both are polled rather
        // than asserted at once.
        MainFrameTest.waitFor(() -> !splash.isShowing());
        MainFrameTest.waitFor(() -> MainFrameTest.groups(frame).contains("User Groups"));
        // Rights '0' give exactly these three groups, with no Management.
        assertEquals("[Global Reports, Tools, User Groups]", MainFrameTest.groups(frame).toString());

        // 4. The group's item opens its own report screen.
        MainFrameTest.open(frame, "User Groups", "Sales");
        assertEquals("Group (Sales) related reports", MainFrameTest.header(frame));

        // Logout, a failed login cancelled, then a good one: the new connection is the one used.
        ClientFixture.menu(frame, "Logout");
        ClientFixture.menu(frame, "Login");
        ClientFixture.login("wrong");
        ClientFixture.answer("Logging failed!", "OK");
        // Cancelling after a refused relogin must leave the client logged out, ready for the Login
        // menu again.
        ClientFixture.click(ClientFixture.button(ClientFixture.titled("Event Vision Authentication"), "Cancel"));
        ClientFixture.menu(frame, "Login");
        ClientFixture.login("pw");
        MainFrameTest.waitFor(() -> MainFrameTest.groups(frame).contains("User Groups"));

        // An administrator drops the user (the last "joe" row is the current connection): logged out.
        try (ServerFixture.Client admin = ServerFixture.admin())
        {
            DropConnectionMsg drop = new DropConnectionMsg();
            drop.setClientID(3400);
            // Column 1 of a connected-users row is the name and column 2 the connection ID. Each
            // match overwrites the ID, so the last "joe" row wins. If no row matches,
            // setConnectionID is never called.
            for (Object r : ((GetConnectedUsers) admin.ask(new GetConnectedUsers())).getResponse())
                if ("joe".equals(((Vector) r).elementAt(1)))
                    drop.setConnectionID((String) ((Vector) r).elementAt(2));
            admin.ask(drop);
        }
        assertEquals("Server response:\nThe Administrator has droped you out",
            ClientFixture.answer("The Administrator has droped you out", "OK"));
        // The drop notice arrives on its own, so the Login item is polled until it is enabled
        // again.
        MainFrameTest.waitFor(() -> ClientFixture.menuItem(frame, "Login").isEnabled());
        assertFalse(ClientFixture.menuItem(frame, "Logout").isEnabled());
    }
}
