/*
 * Shows BitmapButtons in a vertical column that scrolls with two arrow buttons. Buttons are
 * inserted at given positions through addItem, and doLayout places them by hand, shifted up by
 * m_nVertOffset. The arrows change that offset by one button step. Clicking a button records its
 * index and sends a SELECTED ITEM_STATE_CHANGED event to the registered item listeners.
 */
package ro.ixlano.EVL.Client.GUI;

import com.roguewave.blend.button.v2_0.Arrow;
import com.roguewave.blend.button.v2_0.BitmapButton;

import java.awt.AWTEventMulticaster;
import java.awt.Dimension;
import java.awt.ItemSelectable;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

public class BitmapPanel extends Panel implements IShortcutBar,ActionListener, ItemSelectable {
  
  ItemListener itemListener;
  /**
   * The order of this vector is the top-to-bottom display order, and its indexes are the positions
   * used by addItem, delItem and getSelectedIndex.
   */
  Vector m_vButtons = new Vector();
  Arrow up,down;
  int m_nButtonWidth = 85;
  int m_nButtonHeight = 55;
  int m_nVertPadding = 10;
  /**
   * Pixels scrolled past the top. It is not clamped; validateArrows instead hides an arrow once
   * there is nothing more to scroll that way.
   */
  int m_nVertOffset;
  int m_nTopButtonIndex;
  /**
   * Stays -1 until a button is clicked.
   */
  int m_nIndex = -1;
  
  
  /**
  * Always returns null.
  */
  public Object[] getSelectedObjects() {
      return null;
  }

  public void setButtonHeight(int nHeight) {
    m_nButtonHeight = nHeight;
  }
  
  public void setButtonWidth(int nWidth) {
    m_nButtonWidth = nWidth;
  }
  
  public BitmapPanel() {
    // With a null layout manager, the bounds set in doLayout are kept as they are.
    super(null);
    up = new Arrow(1);
    up.addActionListener(this);
    down = new Arrow(2);
    down.addActionListener(this);
    add(up);
    add(down);
  }
  
  public void setVerticalPadding(int nPadding) {
    m_nVertPadding = nPadding;
  }

  public void actionPerformed(ActionEvent e) {
    if (e.getSource() == up) {
      // One step is padding plus height: with the defaults, each click moves the column by 10 + 55
      // = 65 pixels.
      m_nVertOffset -= m_nVertPadding + m_nButtonHeight;
      doLayout();
      return;
    }
    if (e.getSource() == down) {
      m_nVertOffset += m_nVertPadding + m_nButtonHeight;
      doLayout();
      return;
    }
    // Any other source is a button registered in addItem, so indexOf gives its current position,
    // which shifts when earlier items are inserted or deleted.
    m_nIndex = m_vButtons.indexOf(e.getSource());
    ItemEvent ie = new ItemEvent(
        this,
        java.awt.event.ItemEvent.ITEM_STATE_CHANGED,
        e.getSource(),
        java.awt.event.ItemEvent.SELECTED
        );
    // itemListener is an AWTEventMulticaster chain, or null when nothing is registered.
    if (itemListener != null)
      itemListener.itemStateChanged(ie);
  }
  
  /**
   * Only BitmapButton instances are added; any other item is ignored.
   */
  @Override
  public void addItem(Object o,int position) {
    // position must lie between 0 and the current size, or insertElementAt throws
    // ArrayIndexOutOfBoundsException.
    if ((o instanceof BitmapButton) == false)
      return;
    BitmapButton b = (BitmapButton)o;
    m_vButtons.insertElementAt(o, position);
    b.addActionListener(this);
    add(b);
    validate();
  }
  
  @Override
  public void delItem(int position) {
    // The button is looked up in the vector before its entry is removed, so it can be taken out of
    // the container too.
    remove((BitmapButton)m_vButtons.elementAt(position));
    m_vButtons.removeElementAt(position);
    validate();
    repaint();
  }
  
  @Override
  public String[] getItems() {
    String[] s = new String[m_vButtons.size()];
    for(int i = 0; i < m_vButtons.size(); i++) {
      s[i] = ((BitmapButton)m_vButtons.elementAt(i)).getCaption();
    }
    return s;
  }

  @Override
  public int getSelectedIndex() {
    return m_nIndex;
  }
  
  public void removeItemListener(ItemListener l) {
    itemListener = AWTEventMulticaster.remove(itemListener, l);
  }
  
  public void addItemListener(ItemListener l) {
    itemListener = AWTEventMulticaster.add(itemListener, l);
  }
  
  public void setBounds(int x, int y, int width, int height) {
    super.setBounds(x,y,width,height);
    // Revalidating after a size change lets doLayout recompute the positions for the new bounds.
    validate();
  }
  
  public void doLayout() {
    Dimension d = getSize();
    // Before the panel has a size, the arrow coordinates would be negative, so layout waits.
    if (d.width == 0 || d.height == 0) {
      return;
    }
    Object lock = getTreeLock();
    synchronized (lock) {
      up.setBounds(d.width - 17, 5, 12, 12);
      down.setBounds(d.width - 17, d.height - 17, 12, 12);
      // Centres the column: at width 200 with button width 85, startX = 100 - 42 = 58.
      int startX = getSize().width / 2 - m_nButtonWidth / 2;
      // Scrolling shifts every button up: with offset 65, the first button starts at 10 - 65 =
      // -55, above the visible area.
      int startY = m_nVertPadding - m_nVertOffset;
      for (int i = 0;i < m_vButtons.size();i++) {
        BitmapButton b = (BitmapButton)m_vButtons.elementAt(i);
        b.setBounds(startX , startY, m_nButtonWidth, m_nButtonHeight);
        startY += m_nVertPadding + m_nButtonHeight;
      }
      validateArrows();
    }
  }
  
  private void validateArrows() {
    // The up arrow shows only after scrolling down.
    if (m_nVertOffset > 0) {
      up.setVisible(true);
    } else {
      up.setVisible(false);
    }
    if (m_vButtons.isEmpty()) {
      down.setVisible(false);
      return;
    }
    // The down arrow shows while the last button's bottom edge lies below the panel, e.g. y 380 +
    // height 55 > panel height 400.
    Rectangle r = ((BitmapButton)m_vButtons.elementAt(m_vButtons.size() - 1)).getBounds();
    if (r.y + r.height > getSize().height) {
      down.setVisible(true);
    } else {
      down.setVisible(false);
    }
  }

}
