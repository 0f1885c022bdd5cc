package ro.ixlano.EVL;

import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.TextComponent;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

import ro.ixlano.EVL.Client.Management.EVLClient;

/**
 * Starts the server (ServerFixture) and the client on the same base directory, and drives the
 * client's windows as a user does: real mouse clicks through java.awt.Robot on an X display.
 */
public class ClientFixture
{
    /**
     * Every wait in these tests gives up after 20 000 ms.
     */
    public static final long WAIT = 20000;
    private static Robot robot;

    /** Starts the server, points Login.ini at it, and starts the client (EVLClient.main). */
    public static void start(String user, boolean admin) throws Exception
    {
        ServerFixture.start();
        // An administrator login goes to the admin port, any other to the service port.
        int port = admin ? ServerFixture.adminPort : ServerFixture.servicePort;
        // Login.ini is written before the client starts, so the client reads these values at
        // startup.
        Files.write(new File(ServerFixture.base, "Client/Login.ini").toPath(),
            ("[Login]\nUser=" + user + "\nisAdmin=" + admin + "\nhost=127.0.0.1:" + port + "\n")
                .getBytes("ISO-8859-1"));
        robot = new Robot();
        // A 30 ms pause follows each Robot event.
        robot.setAutoDelay(30);
        Thread t = new Thread(() -> EVLClient.main(new String[] {ServerFixture.base.getAbsolutePath()}));
        // As a daemon, the client's thread does not keep the test JVM alive once the tests end.
        t.setDaemon(true);
        t.start();
    }

    /** Fills the login dialog's password and presses Ok. */
    public static void login(String password) throws Exception
    {
        Dialog d = (Dialog) window(w -> w instanceof Dialog && "Event Vision Authentication".equals(((Dialog) w).getTitle()));
        List<TextComponent> fields = all(d, TextComponent.class, c -> true);
        // Only the second field, the password, is filled. The user comes from Login.ini.
        type(fields.get(1), password);
        click(button(d, "Ok"));
    }

    /** Waits for a showing window that matches. */
    public static Window window(Predicate<Window> p) throws Exception
    {
        long end = System.currentTimeMillis() + WAIT;
        while (System.currentTimeMillis() < end)
        {
            for (Window w : Window.getWindows())
                if (w.isShowing() && p.test(w))
                    return w;
            Thread.sleep(100);
        }
        throw new AssertionError("no such window");
    }

    public static Window titled(String title) throws Exception
    {
        // Only dialog and frame titles are compared. Any other window gives null and never
        // matches.
        return window(w -> title.equals(w instanceof Dialog ? ((Dialog) w).getTitle()
            : w instanceof Frame ? ((Frame) w).getTitle() : null));
    }

    /** The texts of a window's labels, one a line: how the client's dialogs show messages. */
    public static String text(Container c)
    {
        StringBuilder b = new StringBuilder();
        for (Label l : all(c, Label.class, x -> true))
            b.append(b.length() == 0 ? "" : "\n").append(l.getText());
        return b.toString();
    }

    /** Waits for a dialog showing the message, and answers it with the named button. */
    public static String answer(String message, String buttonLabel) throws Exception
    {
        // The first showing dialog whose label text contains the message is the one answered.
        Window w = window(x -> x instanceof Dialog && text(x).contains(message));
        String text = text(w);
        click(button(w, buttonLabel));
        return text;
    }

    public static <T> List<T> all(Container root, Class<T> type, Predicate<T> p)
    {
        List<T> found = new ArrayList<T>();
        // The search is depth-first in component order and also collects components that are not
        // showing.
        for (Component c : root.getComponents())
        {
            if (type.isInstance(c) && p.test(type.cast(c)))
                found.add(type.cast(c));
            if (c instanceof Container)
                found.addAll(all((Container) c, type, p));
        }
        return found;
    }

    /** Waits for a showing component of the type under root. */
    public static <T extends Component> T find(Container root, Class<T> type, Predicate<T> p) throws Exception
    {
        long end = System.currentTimeMillis() + WAIT;
        while (System.currentTimeMillis() < end)
        {
            // Matches that are not showing are skipped until one shows or WAIT runs out.
            for (T c : all(root, type, p))
                if (c.isShowing())
                    return c;
            Thread.sleep(100);
        }
        throw new AssertionError("no such " + type.getSimpleName());
    }

    public static Button button(Container root, String label) throws Exception
    {
        // Labels are trimmed on both sides, so padded button labels still match.
        return find(root, Button.class, b -> label.trim().equals(b.getLabel().trim()));
    }

    /** Clicks the middle of the component (count 2 for a double click). */
    public static void click(Component c, int count) throws Exception
    {
        Rectangle r = c.getBounds();
        clickAt(c, r.width / 2, r.height / 2, count);
    }

    public static void click(Component c) throws Exception
    {
        click(c, 1);
    }

    /** Clicks at a point of the component, in its own coordinates. */
    public static void clickAt(Component c, int x, int y, int count) throws Exception
    {
        // Waiting for idle first lets pending layout settle before the screen position is read.
        robot.waitForIdle();
        Point p = c.getLocationOnScreen();
        robot.mouseMove(p.x + x, p.y + y);
        // Repeated press/release pairs at one point, 30 ms apart, form a double click when count
        // is 2.
        for (int i = 0; i < count; i++)
        {
            robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
            robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        }
        // This returns only after the events the click caused have been handled.
        robot.waitForIdle();
    }

    public static void type(TextComponent field, String text)
    {
        // The text is set directly, and no key events are generated.
        field.setText(text);
    }

    /** Saves the whole screen as a PNG under target/screenshots. */
    public static void screenshot(String name) throws Exception
    {
        robot.waitForIdle();
        File dir = new File("target/screenshots");
        dir.mkdirs();
        ImageIO.write(robot.createScreenCapture(new Rectangle(Toolkit.getDefaultToolkit().getScreenSize())),
            "png", new File(dir, name + ".png"));
    }

    /** The item of the frame's menu bar with that label. */
    public static java.awt.MenuItem menuItem(Frame f, String label)
    {
        java.awt.MenuBar bar = f.getMenuBar();
        // Only the items directly under each top-level menu are searched, and the first label
        // match wins.
        for (int i = 0; i < bar.getMenuCount(); i++)
            for (int j = 0; j < bar.getMenu(i).getItemCount(); j++)
                if (label.equals(bar.getMenu(i).getItem(j).getLabel()))
                    return bar.getMenu(i).getItem(j);
        throw new AssertionError("no menu item " + label);
    }

    /**
     * Chooses an enabled menu item: posts its ActionEvent as a click does (Robot cannot open AWT
     * menus without a window manager) and waits until the event has been handled.
     */
    public static void menu(Frame f, String label) throws Exception
    {
        java.awt.MenuItem mi = menuItem(f, label);
        if (!mi.isEnabled())
            throw new AssertionError(label + " is disabled");
        Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(
            new java.awt.event.ActionEvent(mi, java.awt.event.ActionEvent.ACTION_PERFORMED, mi.getActionCommand()));
        // The empty runnable is queued after the posted event, so this returns once that event has
        // been handled.
        java.awt.EventQueue.invokeAndWait(() -> { });
    }
}
