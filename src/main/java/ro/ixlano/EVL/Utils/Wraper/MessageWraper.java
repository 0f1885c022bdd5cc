/*
 * Pairs a Message with the ObjectWriter it belongs to, so both travel as one object. isValid asks
 * the writer, so setWriter must be called first.
 */
package ro.ixlano.EVL.Utils.Wraper;

import ro.ixlano.ELA.Message.Message;
import ro.ixlano.java.components.TcpIpServer.Workers.ObjectWriter;

public class MessageWraper
{
    private Message msg;
    private ObjectWriter writer;

    public MessageWraper()
    {
    }
    

    public void setWriter(ObjectWriter objWriter)
    {
        this.writer = objWriter;
    }

    public ObjectWriter getWriter()
    {
        return writer;
    }
    
    public boolean isValid()
    {
        // Delegates to the writer; with no writer set, this throws NullPointerException.
        return writer.isValid();
    }
    /**
     * set
     * @param msg Message
     */
    public void setMessage(Message msg)
    {
        this.msg = msg;
    }

    /**
     * get
     * @return Message
     */
    public Message getMessage()
    {
        return this.msg;
    }
}
