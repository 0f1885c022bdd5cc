/*
 * Tests client widgets built on their own, outside the main frame: the body panel's tree, splitter
 * bar and main panel; the Outlook bar's width and group removal; and the confirm dialog and wait
 * screen. Layout is checked by polling with MainFrameTest.waitFor, because layout and paint run on
 * the AWT event thread after the frame is shown. The splitter is dragged with a real Robot, so the
 * test needs a display, and the frame stays on screen until the finally block disposes it. Dialog
 * buttons are pressed by sending an action event on the event thread, not by clicking.
 */
package ro.ixlano.EVL.Client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static ro.ixlano.EVL.Client.MainFrameTest.waitFor;

import com.roguewave.blend.button.v2_0.Arrow;
import com.roguewave.blend.button.v2_0.BitmapButton;
import com.roguewave.blend.button.v2_0.OBButton;

import java.awt.Button;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;

import org.junit.Test;

import ro.ixlano.EVL.ClientFixture;
import ro.ixlano.EVL.Client.GUI.BitmapPanel;
import ro.ixlano.EVL.Client.GUI.OutlookBar1;
import ro.ixlano.EVL.Client.GUI.PAppMain;
import ro.ixlano.EVL.Client.GUI.SplitterBar;
import ro.ixlano.EVL.Client.Utils.OptionPane;
import ro.ixlano.EVL.Client.Utils.WaitScreen;

/** The frame's widgets built alone: the body's tree pane and splitter, the Outlook bar, dialogs. */
public class ClientPanelsTest
{
    @Test
    public void bodyShowsTreeSplitterAndMain() throws Exception
    {
        PAppMain p = new PAppMain();
        // a fresh panel hides and shows its tree
        p.setPTreeVisible(false);
        p.setPTreeVisible(true);
        Frame f = new Frame();
        f.add(p);
        f.setSize(400, 300);
        // The inset of 2 matches the y of 2 and the height less 4 asserted for the main panel
        // below.
        p.setInset(2);
        // invokeAndWait returns once setVisible has run, but layout can finish later, so the
        // position checks below wait for it.
        EventQueue.invokeAndWait(() -> f.setVisible(true));
        try
        {
            Panel main = p.getPMain();
            // the first paint gives the tree 100 pixels; the main panel sits right of the bar
            waitFor(() -> main.getX() == 108);
            Component bar = ClientFixture.find(p, SplitterBar.class, c -> true);
            ClientFixture.find(p, Arrow.class, c -> true);
            // The width p.getWidth() - 110 puts the main panel's right edge at p.getWidth() - 2,
            // so it fills the frame up to the inset: 108 + (w - 110) = w - 2.
            assertEquals(new Rectangle(108, 2, p.getWidth() - 110, p.getHeight() - 4), main.getBounds());
            Panel tree = new Panel();
            EventQueue.invokeAndWait(() -> p.setPTree(tree));
            waitFor(tree::isShowing);
            assertEquals(98, tree.getWidth());
            // asked for the state it has, the tree stays
            EventQueue.invokeAndWait(() -> p.setPTreeVisible(true));
            assertTrue(p.isPTreeVisible() && tree.isVisible());

            // dragging the bar 30 pixels right widens the tree by 30; a drag back to the grab
            // point leaves it
            Robot robot = new Robot();
            robot.setAutoDelay(30);
            // Robot works in screen coordinates, so the grab point is 3 pixels into the bar at
            // half its height, on the screen.
            Point at = bar.getLocationOnScreen();
            at.translate(3, bar.getHeight() / 2);
            // The mouse passes +10 and +20 before it is released at +30, so the bar gets several
            // drag events and not a single jump.
            drag(robot, at, 10, 20, 30);
            assertEquals(new Rectangle(138, 2, p.getWidth() - 140, p.getHeight() - 4), main.getBounds());
            // The bar has moved 30 pixels, so the grab point moves with it; the next drag goes out
            // 2 and 4 pixels and is released where it began, a net move of zero.
            at.translate(30, 0);
            drag(robot, at, 2, 4, 0);
            assertEquals(138, main.getX());

            EventQueue.invokeAndWait(() -> p.setPTreeVisible(false));
            assertFalse(tree.isVisible());
            assertEquals(10, main.getX());
        }
        finally
        {
            // The frame is disposed in finally, on the event thread, so a failed assertion does
            // not leave it open.
            EventQueue.invokeAndWait(f::dispose);
        }
    }

    /** Presses at the point, moves the mouse through the x offsets from it, and releases. */
    static void drag(Robot robot, Point at, int... offsets)
    {
        robot.mouseMove(at.x, at.y);
        // Each waitForIdle lets AWT handle the last mouse event before the next one is sent.
        robot.waitForIdle();
        robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
        for (int dx : offsets)
        {
            robot.mouseMove(at.x + dx, at.y);
            robot.waitForIdle();
        }
        robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        robot.waitForIdle();
    }

    @Test
    public void outlookBarClampsTheWidthAndDropsAGroup() throws Exception
    {
        OutlookBar1 ob = new OutlookBar1();
        for (String g : new String[] {"A", "B"})
        {
            ob.addGroup(g);
            ob.setGroupComponent(g, new BitmapPanel());
            ob.addLastItem(g, new BitmapButton(null, g + "1"), g);
        }
        ob.setSize(400, 300);
        // A requested width of 1000 on a bar 400 wide leaves the group button 390 wide, and the
        // second component starts at x 400.
        ob.setBarWidth(1000);
        OBButton a = ClientFixture.all(ob, OBButton.class, b -> "A".equals(b.getLabel())).get(0);
        assertEquals(390, a.getWidth());
        assertEquals(400, ob.getComponent(1).getX());

        OBButton b = ClientFixture.all(ob, OBButton.class, x -> "B".equals(x.getLabel())).get(0);
        // Removing group B takes its bar button out of the container, so its parent becomes null.
        ob.delGroup("B");
        assertNull(b.getParent());
    }

    @Test
    public void confirmTellsCancelAndWaitScreenShowsIt() throws Exception
    {
        // The -5 is never a dialog answer, so the later assertion shows that the dialog really
        // returned Cancel.
        int[] result = {-5};
        // showConfirmDialog blocks until it is answered, so it runs on its own thread while this
        // thread presses Cancel.
        Thread t = new Thread(() -> result[0] = OptionPane.showConfirmDialog(null, "Go on?"));
        t.start();
        press(ClientFixture.button(shown(ClientFixture.window(w -> ClientFixture.text(w).equals("Go on?"))), "Cancel"));
        // The join is bounded by ClientFixture.WAIT, so a dialog that never returns fails the
        // assertion instead of hanging the test.
        t.join(ClientFixture.WAIT);
        assertEquals(OptionPane.CANCEL_OPTION, result[0]);

        Frame owner = new Frame();
        WaitScreen[] wait = new WaitScreen[1];
        EventQueue.invokeAndWait(() -> wait[0] = new WaitScreen(owner));
        // invokeLater is used because showing the wait screen can block the calling event until
        // the screen closes.
        EventQueue.invokeLater(() -> wait[0].setVisible(true));
        Window w = shown(ClientFixture.titled("Wait, please..."));
        press(ClientFixture.button(w, "Cancel"));
        waitFor(() -> !w.isShowing());
        wait[0].timeCounter.interrupt();
    }

    /** The modal window, once it has the focus (its show has finished). */
    static Window shown(Window w) throws Exception
    {
        // Focus is taken as the sign that the window is fully shown and its buttons can be
        // pressed.
        waitFor(w::isFocused);
        return w;
    }

    static void press(Button b) throws Exception
    {
        // An ACTION_PERFORMED event sent on the event thread reaches the button's action listeners
        // without any mouse input.
        EventQueue.invokeAndWait(() -> b.dispatchEvent(
            new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getActionCommand())));
    }
}
