package ro.ixlano.ELA.Message;

import java.util.Vector;

public class MsgQueue {

  /** Vector used as message queue */
  protected Vector queue = new Vector();

  /**
   * Consumer - will get and remove message from the queue if not empty otherwise will wait for new messages.
   *
   * @return the first queued message, or null after waiting on an empty queue
   */
  public Object getMessage() {
    // Vector's own monitor guards both reads and waits; producers notify on the same object.
    synchronized (queue) {
      if (queue.size() != 0) {
        Object msg = queue.firstElement();
        queue.removeElementAt(0);
        return msg;
      } else {
        try {
          queue.wait();
        } catch (Exception ex) {
        }
        // Null is returned after any wakeup, including an interrupt; callers retry rather than
        // expect a message.
        return null;
      }
    }
  }

  /**
   * Producer - will add message to the queue and return.
   * @param message the message to queue
   */
  public void addMessage(Object message) {
    synchronized (queue) {
      queue.addElement(message);
      // notifyAll wakes every waiting consumer; each gets null and must call again, one then
      // taking the message.
      queue.notifyAll();
    }
  }
}
