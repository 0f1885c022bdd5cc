package ro.ixlano.EVL.Management;

import ro.ixlano.ELA.Message.Connection.LoginMessage;
import ro.ixlano.EVL.ServerFixture;
import ro.ixlano.EVL.ServerFixture.Client;

/**
 * Logs in as admin/admin on the admin port. The port takes one connection at a time and frees it
 * only once the server has seen the last one close, so a busy answer is retried for a while.
 */
class AdminClient
{
    static Client login() throws Exception
    {
        Object answer = null;
        // 50 tries 200 ms apart, about 10 s. Any answer other than the valid admin login closes
        // the client and retries.
        for (int i = 0; i < 50; i++)
        {
            Client c = new Client(ServerFixture.adminPort);
            try
            {
                LoginMessage m = new LoginMessage();
                m.setLoginName("admin");
                m.setPassword("admin");
                answer = c.ask(m);
                if (answer instanceof LoginMessage
                    && "Valid loggin.Admin.".equals(((LoginMessage) answer).getResponse()))
                    return c;
            }
            catch (java.io.IOException e)
            {
                // The exception is kept so the final error can show it.
                answer = e;
            }
            c.close();
            Thread.sleep(200);
        }
        throw new AssertionError("no admin login: " + answer);
    }
}
