/*
 * An ActionEvent that also carries one arbitrary associated object. OutlookBar1 sends it with the
 * CHANGED_ITEM command, and listeners read the object through getAssociatedObject.
 */
package ro.ixlano.EVL.Client.GUI;

import java.awt.event.ActionEvent;

public class OutlookEvent extends ActionEvent{
  private Object m_oAssociatedObject;
  
  public OutlookEvent(Object source, int id, String cmd,Object oAssociatedObject) {
      super(source,id,cmd);
      m_oAssociatedObject = oAssociatedObject;
  }

  public Object getAssociatedObject() {
    return m_oAssociatedObject;
  }
  
  public void setAssociatedObject(Object o) {
    m_oAssociatedObject = o;
  }

}
