/*
 * Drives the client's Change Password screen as the plain user jdoe against a freshly prepared
 * server. The screen is opened through the Tools bar. The test then triggers each client-side
 * check in turn, gets a server refusal for a wrong old password, and finally makes a real change.
 * The login helper then asks the server directly which password it accepts. The same three text
 * fields are reused from step to step, so each step depends on the text left by the one before.
 */
package ro.ixlano.EVL.Client.MainContainers;

import static org.junit.Assert.assertEquals;

import java.awt.Frame;
import java.awt.TextField;
import java.util.List;

import org.junit.Test;

import com.roguewave.blend.button.v2_0.BitmapButton;
import com.roguewave.blend.button.v2_0.OBButton;

import ro.ixlano.EVL.ClientFixture;
import ro.ixlano.EVL.ServerFixture;
import ro.ixlano.EVL.ServerFixture.Client;

/** Change Password, as a plain user logged in on the service port. */
public class ChangePasswordTest
{
    /**
     * Opens a separate connection on the service port for each call, closes it through
     * try-with-resources, and returns the server's reply text, such as "Valid loggin." for a
     * matching password.
     */
    private static String login(String name, String password) throws Exception
    {
        try (Client c = new Client(ServerFixture.servicePort))
        {
            return c.login(name, password);
        }
    }

    @Test
    public void checksThenServerAnswerThenNewPasswordLogsIn() throws Exception
    {
        // The server state is prepared before the user row is added and before the client starts,
        // so the login at startup can find jdoe.
        ServerFixture.prepare();
        ServerFixture.addUser("0", "jdoe", "secret", "John Doe");
        ClientFixture.start("jdoe", false);
        ClientFixture.login("secret");
        Frame frame = (Frame) ClientFixture.titled("EventVision Client");
        ClientFixture.click(ClientFixture.find(frame, OBButton.class, b -> "Tools".equals(b.getLabel())));
        ClientFixture.click(ClientFixture.find(frame, BitmapButton.class, b -> "Change Password".equals(b.getCaption())));
        ChangePasswordGUI screen = ClientFixture.find(frame, ChangePasswordGUI.class, p -> true);
        // The test relies on the order in which the fields come back: the old password first, then
        // the new password, then its confirmation.
        List<TextField> f = ClientFixture.all(screen, TextField.class, t -> true);
        TextField old = f.get(0), new1 = f.get(1), new2 = f.get(2);

        // All three fields are still empty, so the old-password check is the one expected to fire
        // first.
        ClientFixture.click(ClientFixture.button(screen, "Proceed"));
        ClientFixture.answer("Please type a NOT empty old password!", "OK");
        ClientFixture.type(old, "secret");
        ClientFixture.type(new1, "n3w");
        // The old and new fields are filled but the confirmation is empty, so the empty-password
        // check comes next.
        ClientFixture.click(ClientFixture.button(screen, "Proceed"));
        ClientFixture.answer("Please type a NOT empty password!", "OK");
        ClientFixture.type(new2, "n3x");
        ClientFixture.click(ClientFixture.button(screen, "Proceed"));
        // The two new passwords differ ("n3w" against "n3x"), which leaves only the match check to
        // fail.
        ClientFixture.answer("The passwords doesn't match!", "OK");

        // All the client checks now pass, so only the server's check of the old password can fail.
        ClientFixture.type(old, "wrong");
        ClientFixture.type(new2, "n3w");
        ClientFixture.screenshot("change-password");
        ClientFixture.click(ClientFixture.button(screen, "Proceed"));
        ClientFixture.answer("Old password not correct.", "OK");
        // Concatenating the three texts gives "" only if each one is empty, so the test expects
        // the refusal to clear every field.
        assertEquals("", old.getText() + new1.getText() + new2.getText());

        ClientFixture.type(old, "secret");
        ClientFixture.type(new1, "n3w");
        ClientFixture.type(new2, "n3w");
        ClientFixture.click(ClientFixture.button(screen, "Proceed"));
        // The success message must arrive in a dialog titled "Server returned" before it is
        // answered.
        assertEquals("Server returned", ((java.awt.Dialog) ClientFixture.window(w -> w instanceof java.awt.Dialog
            && ClientFixture.text(w).contains("Password changed."))).getTitle());
        ClientFixture.answer("Password changed.", "OK");
        // A fresh connection must accept the new password and refuse the old one.
        assertEquals("Valid loggin.", login("jdoe", "n3w"));
        assertEquals("Invalid loggin.", login("jdoe", "secret"));
    }
}
