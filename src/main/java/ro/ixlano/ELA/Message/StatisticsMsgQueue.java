package ro.ixlano.ELA.Message;

import java.util.Vector;

import ro.ixlano.EVL.Message.Groups.GetAllGroupsMsg;
import ro.ixlano.EVL.Utils.Wraper.MessageWraper;

/**
 * The field queue here hides MsgQueue.queue, so both getMessage and both add methods in this class
 * lock, wait on and fill only this subclass's vector.
 */
public class StatisticsMsgQueue extends MsgQueue {

  /* Vector used as message queue */
  protected Vector queue = new Vector();

  /* waitStartAt indicate an position witch devide request from pending request*/
  protected int waitStartAt = 0;

  /**
   * Consumer - will get and remove message from the queue if not empty otherwise will wait for new messages.
   *
   * @return the first queued message, or null after waiting on an empty queue
   */
  public Object getMessage() {
    synchronized (queue) {
      if (queue.size() != 0) {
        Object msg = queue.firstElement();
        queue.removeElementAt(0);
        if (waitStartAt > 0) {
          waitStartAt--;
        }
        return msg;
      } else {
        // Returns null after a wakeup even if a message arrived, so callers must loop and call
        // again.
        try {
          queue.wait();
        } catch (Exception ex) {
        }
        return null;
      }
    }
  }

  /**
   * Producer - will add message to the queue and return.
   * @param message the message to queue
   */
  public void addWaitingMessage(Object message) {
    synchronized (queue) {
      queue.addElement(message);
      queue.notifyAll();
    }
  }

  /**
   * Producer - puts the message at the end of the queue if its writer already
   * has a message queued, otherwise in front of the pending messages.
   * @param message the message to queue
   */
  public void addMessage(Object message) {
    synchronized (queue) {
      boolean senderInQueue = false;
      try {
        MessageWraper msgWrap = (MessageWraper) message;
        // GetAllGroupsMsg entries are never counted as a writer's earlier message, and a new
        // GetAllGroupsMsg always takes the front path.
        if (! (msgWrap.getMessage() instanceof GetAllGroupsMsg)) {
          for (int i = 0; i < queue.size(); i++) {
            MessageWraper msgInQueue = (MessageWraper) queue.elementAt(i);
            if (msgWrap.getWriter().equals(msgInQueue.getWriter()) &&
                ! (msgInQueue.getMessage() instanceof GetAllGroupsMsg)) {
              senderInQueue = true;
              break;
            }
          }
        }
      } catch (Exception ex) {
        System.out.println("Exception in queue comparing the messages : " +
                           ex);
      }

      if (senderInQueue) {
        // A writer that already has a message queued goes to the tail, so one busy writer cannot
        // hold the front of the queue.
        addWaitingMessage(message);
      } else {
        // Writers with nothing queued go just ahead of the pending block, in arrival order: with
        // waitStartAt 2, the message lands at index 2 and waitStartAt becomes 3.
        queue.insertElementAt(message, waitStartAt++);
        queue.notifyAll();
      }
    }
  }

}
