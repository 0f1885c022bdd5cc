/*
 * Drives the EventVision client through its real AWT windows using ClientFixture. adminFrame logs
 * in as admin and checks the outlook bar's groups and the View and Help menu items. It then checks
 * an outlook item's header and status text, and finally Logout followed by a new Login.
 * exitEndsTheProgram runs this class's main in a separate JVM, which logs in and chooses Exit. The
 * parent passes only if that JVM ends within 60 seconds with code 0 after printing FRAME SHOWN.
 * The static helpers poll with waitFor, list group buttons by screen position and read the status
 * bar's private text by reflection.
 */
package ro.ixlano.EVL.Client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.TextComponent;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import org.junit.Test;

import com.roguewave.blend.button.v2_0.BitmapButton;
import com.roguewave.blend.button.v2_0.OBButton;
import com.roguewave.blend.status.v2_0.StatusBar;

import ro.ixlano.EVL.ClientFixture;
import ro.ixlano.EVL.ServerFixture;
import ro.ixlano.EVL.Client.GUI.OutlookBar1;
import ro.ixlano.EVL.Client.MainContainers.AssociatedObjectInterface;
import ro.ixlano.EVL.Client.Management.ClientObjectStorage;
import ro.ixlano.EVL.Client.Management.EVLClient;

/** Administrator login and the main frame: bar, View and Help menus, outlook items, logout, login, exit. */
public class MainFrameTest
{
    @Test
    public void adminFrame() throws Exception
    {
        // With admin true, start writes Login.ini with isAdmin=true and the admin port before it
        // launches the client on a daemon thread.
        ClientFixture.start("admin", true);
        Dialog dialog = (Dialog) ClientFixture.titled("Event Vision Authentication");
        // The login dialog's only checkbox must start checked; the child JVM in main clears it
        // before pressing Ok.
        assertTrue(ClientFixture.find(dialog, Checkbox.class, b -> true).getState());
        ClientFixture.login("admin");
        Frame frame = (Frame) ClientFixture.titled("EventVision Client");
        // Group buttons appear only after the login replies arrive, so the test polls instead of
        // asserting at once.
        waitFor(() -> groups(frame).contains("Management"));
        // No group in the database: "User Groups" gets no button (empty groups have none).
        Thread.sleep(1000);
        // The comparison uses the list's toString form, so the top-to-bottom order matters as well
        // as the names.
        assertEquals("[Management, Global Reports, Tools]", groups(frame).toString());
        ClientFixture.screenshot("main-frame-admin");
        // Only the current group's panel shows.
        ClientFixture.find(frame, BitmapButton.class, b -> "Internet Traffic".equals(b.getCaption()));
        assertTrue(ClientFixture.all(frame, BitmapButton.class,
            b -> b.isShowing() && "Users".equals(b.getCaption())).isEmpty());

        // 3. View hides and shows the bar and the header; Help shows the about box.
        Panel head = (Panel) ClientObjectStorage.getObject("HeaderPanel");
        // left is the header's x offset from the frame's left edge on screen. Over 100 means the
        // outlook bar sits to its left, and under 20 means the bar is hidden.
        assertTrue(left(head, frame) > 100);
        // menu waits only until the event is handled, and layout can lag behind it, hence the
        // waitFor after each toggle.
        ClientFixture.menu(frame, "OutlookBar");
        waitFor(() -> left(head, frame) < 20);
        ClientFixture.menu(frame, "OutlookBar");
        waitFor(() -> left(head, frame) > 100);
        ClientFixture.menu(frame, "Header");
        waitFor(() -> !head.isShowing());
        ClientFixture.menu(frame, "Header");
        waitFor(() -> head.isShowing());
        ClientFixture.menu(frame, "About...");
        Dialog about = (Dialog) ClientFixture.titled("About");
        ClientFixture.click(ClientFixture.button(about, "OK"));
        waitFor(() -> !about.isShowing());

        // 4. An outlook item shows its panel and its name in the header and status bar.
        open(frame, "Management", "Users");
        assertEquals("User Management", header(frame));
        assertEquals("User Management", status(frame));
        // Identity check: the main panel's first child must be the very panel held by the
        // UserManagementGUI object in storage.
        assertSame(((AssociatedObjectInterface) ClientObjectStorage.getObject("UserManagementGUI")).getPanel(),
            ((Panel) ClientObjectStorage.getObject("MainPanel")).getComponent(0));

        // Logout clears the frame and enables Login; Login works again.
        ClientFixture.menu(frame, "Logout");
        // After Logout the frame holds no components at all.
        assertEquals(0, frame.getComponentCount());
        assertTrue(ClientFixture.menuItem(frame, "Login").isEnabled());
        assertFalse(ClientFixture.menuItem(frame, "Logout").isEnabled());
        ClientFixture.menu(frame, "Login");
        ClientFixture.login("admin");
        // Logout becomes enabled again only once the new session is up, so the test waits for it
        // before opening an item.
        waitFor(() -> ClientFixture.menuItem(frame, "Logout").isEnabled());
        open(frame, "Tools", "Change Password");
        assertEquals("Change Password", header(frame));
        assertEquals("Change Password", status(frame));
    }

    /** Exit ends the program: a client in a child JVM logs in as a user, then chooses Client > Exit. */
    @Test
    public void exitEndsTheProgram() throws Exception
    {
        // The parent starts the server; the child only connects to it through the service port
        // passed in its arguments.
        ServerFixture.start();
        File out = File.createTempFile("exit", ".txt");
        out.deleteOnExit();
        // Uses this JVM's own java executable and class path, with this class's main as the entry
        // point; the arguments are the base directory and host:port.
        Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp",
            System.getProperty("java.class.path"), MainFrameTest.class.getName(),
            ServerFixture.base.getAbsolutePath(), "127.0.0.1:" + ServerFixture.servicePort)
            .redirectErrorStream(true).redirectOutput(out).start();
        // If Exit fails to end the child, its own System.exit(3) fires 30 seconds later, well
        // inside this 60-second limit, so the exit-value check catches it.
        boolean ended = p.waitFor(60, TimeUnit.SECONDS);
        // A child still running is killed so it does not outlive the test; the assertion below
        // then fails.
        if (!ended)
            p.destroyForcibly();
        assertTrue(ended);
        assertEquals(0, p.exitValue());
        // The marker shows the child reached the logged-in frame, so a zero exit value comes from
        // Exit and not from an earlier end.
        assertTrue(new String(Files.readAllBytes(out.toPath())).contains("FRAME SHOWN"));
    }

    /** The child of exitEndsTheProgram: base dir, host:port. */
    public static void main(String[] args) throws Exception
    {
        // The client starts on its own thread, leaving this thread free to find and fill its login
        // dialog.
        new Thread(() -> EVLClient.main(new String[] {args[0]})).start();
        Dialog d = (Dialog) ClientFixture.titled("Event Vision Authentication");
        // The fields are in component-tree order and are filled below with user, password and
        // host:port.
        List<TextComponent> fields = ClientFixture.all(d, TextComponent.class, t -> true);
        fields.get(0).setText("admin");
        fields.get(1).setText("admin");
        fields.get(2).setText(args[1]);
        ClientFixture.find(d, Checkbox.class, b -> true).setState(false);
        Button ok = ClientFixture.button(d, "Ok");
        // The Ok press is posted as an ActionEvent rather than clicked, because ClientFixture's
        // robot is created only in start, which this JVM never calls.
        Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(
            new ActionEvent(ok, ActionEvent.ACTION_PERFORMED, "Ok"));
        Frame frame = (Frame) ClientFixture.titled("EventVision Client");
        waitFor(() -> ClientFixture.menuItem(frame, "Logout").isEnabled());
        // The parent reads this marker from the redirected output.
        System.out.println("FRAME SHOWN");
        ClientFixture.menu(frame, "Exit");
        // If Exit has not ended the JVM after 30 seconds, exit code 3 makes the parent's
        // exit-value check fail.
        Thread.sleep(30000);
        System.exit(3);
    }

    /**
     * Polls every 100 ms until the condition holds, and throws an AssertionError once
     * ClientFixture.WAIT (20 seconds) has passed.
     */
    static void waitFor(BooleanSupplier condition) throws Exception
    {
        long end = System.currentTimeMillis() + ClientFixture.WAIT;
        while (!condition.getAsBoolean())
        {
            if (System.currentTimeMillis() > end)
                throw new AssertionError("condition not met");
            Thread.sleep(100);
        }
    }

    /** The outlook bar's group buttons that show, top to bottom. */
    static List<String> groups(Frame frame)
    {
        // Only showing buttons with a nonzero height count, sorted by y so the list reads from top
        // to bottom.
        return ClientFixture.all(frame, OBButton.class, b -> b.isShowing() && b.getHeight() > 0).stream()
            .sorted(Comparator.comparingInt(Component::getY)).map(OBButton::getLabel).collect(Collectors.toList());
    }

    /** Clicks a group's button, then one of its items. */
    static void open(Frame frame, String group, String item) throws Exception
    {
        // Later searches run inside the bar, so a same-named button elsewhere in the frame is
        // never picked.
        OutlookBar1 bar = ClientFixture.find(frame, OutlookBar1.class, b -> true);
        ClientFixture.click(ClientFixture.find(bar, OBButton.class, b -> group.equals(b.getLabel())));
        // The item's BitmapButton shows only once its group is open; find polls until it is
        // showing.
        ClientFixture.click(ClientFixture.find(bar, BitmapButton.class, b -> item.equals(b.getCaption())));
    }

    /**
     * Reads the header panel from ClientObjectStorage, not from the frame, and joins its labels'
     * texts with newlines.
     */
    static String header(Frame frame)
    {
        return ClientFixture.text((Panel) ClientObjectStorage.getObject("HeaderPanel"));
    }

    /** The text of the status bar the frame shows. */
    static String status(Frame frame) throws Exception
    {
        StatusBar bar = ClientFixture.find(frame, StatusBar.class, b -> true);
        // The status text comes from StatusBar's private status field through reflection; if that
        // field is renamed, this throws NoSuchFieldException.
        Field f = StatusBar.class.getDeclaredField("status");
        f.setAccessible(true);
        return (String) f.get(bar);
    }

    /**
     * Uses screen coordinates so nesting depth does not matter; both components must be showing,
     * or getLocationOnScreen throws IllegalComponentStateException.
     */
    private static int left(Component c, Frame frame)
    {
        return c.getLocationOnScreen().x - frame.getLocationOnScreen().x;
    }
}
