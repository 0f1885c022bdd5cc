/*
 * Lays out an Outlook-style panel with a left column of group header buttons (OBButton), the
 * current group's component expanded under its header, a draggable SplitterBar, and a PApp filling
 * the area to the right. Groups are ShortcutBarGroup entries in m_vGroups and are looked up by
 * label. Clicking a header changes m_cCurrentGroup and relays out, and action listeners receive a
 * CHANGED_GROUP ActionEvent, or a CHANGED_ITEM OutlookEvent carrying the current group's
 * associated object when an item changes. layoutControl is the single placement routine; most
 * mutators end by calling it, and it runs under the AWT tree lock with a null layout.
 */
package ro.ixlano.EVL.Client.GUI;

import com.roguewave.blend.button.v2_0.OBButton;
import com.roguewave.blend.status.v2_0.StatusBar;

import java.awt.AWTEventMulticaster;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Enumeration;
import java.util.Vector;

import ro.ixlano.EVL.Client.Management.ClientObjectStorage;

public class OutlookBar1 extends Panel implements ActionListener, ItemListener {

  /**
   * Action command sent to listeners after the user clicks a different group header.
   */
  public static final String CHANGED_GROUP = "ChangedGroup";

  /**
   * Command of the OutlookEvent sent when an item changes in the current group.
   */
  public static final String CHANGED_ITEM = "ChangedItem";

  /**
   * Vector order is the top-to-bottom stacking order of the group headers.
   */
  private Vector m_vGroups;

  /**
   * Pixel width of the header column. Splitter drags change it, and getSplitterBar clamps it to
   * the range -5 to width - 10.
   */
  private int m_nBarWidth = 100;

  /**
   * Label of the group that was current before the last header click.
   */
  private String m_cPreviousGroup;

  private String m_cCurrentGroup;

  /**
   * Component last shown by layoutControl, hidden on the next header click before the new group is
   * laid out.
   */
  private Component m_cPrevious = null;

  private ActionListener actionListener;

  private SplitterBar m_sbBar;

  private boolean m_bResizeEnabled = true;

  private boolean m_bShortcutBarVisible = true;

  private PApp m_pApp;

  /**
   * Return the size of the buttons for one group.
   */
  public int getButtonSize(String cGroup) {
    ShortcutBarGroup sbg = findGroup(cGroup);
    if (sbg == null)
      return -1;
    // -1 means no group has that label.
    return sbg.getButtonSize();
  }

  /**
   * Set the size of the buttons for the specified group.
   */
  public void setButtonSize(String cGroup, int nButtonSize) {
    ShortcutBarGroup sbg = findGroup(cGroup);
    if (sbg == null)
      return;
    sbg.setButtonSize(nButtonSize);
    // Header heights decide where every later header and the open component go, so the whole bar
    // is laid out again.
    layoutControl();
  }

  /**
   * Event handler for item selection.
   */
  public void itemStateChanged(ItemEvent ie) {
    ShortcutBarGroup sbg = findGroup(m_cCurrentGroup);
    // The object passed on comes from the current group, not from the event's source or item.
    Object o = sbg.getAssociatedObject();

    if (actionListener != null) {
      // A failing listener is caught and reported on standard output, so the exception does not
      // propagate out of this handler.
      try {
        actionListener.actionPerformed(new OutlookEvent(this,
            ActionEvent.ACTION_PERFORMED, CHANGED_ITEM, o));
      } catch (Exception e) {
        System.out.println("Error in item state changed in outlook bar1 ");
      }
    }
  }

  /**
   * Return the y coordinate of the lowest ShorcutBarButton.
   */
  private int getLastEdge() {
    // Starts from the full height and subtracts the header heights of the groups after the current
    // one. Example: height 400 with two later groups of size 25 gives 350.
    int nLastEdge = getSize().height;
    ShortcutBarGroup sbg = findGroup(m_cCurrentGroup);
    int nIndex = m_vGroups.indexOf(sbg);
    if (nIndex < m_vGroups.size() - 1) {
      for (int i = nIndex + 1;i < m_vGroups.size(); i++) {
        nLastEdge -= ((ShortcutBarGroup) m_vGroups.elementAt(i)).getButtonSize();
      }
    }
    return nLastEdge;
  }

  /**
   * Add a group to the bar.
   */
  public void addGroup(String cGroup) {
    // Appends the group after all existing ones.
    addGroup(cGroup, m_vGroups.size());
  }

  /**
   * Add a group to the bar at the specified position.
   */
  public void addGroup(String cGroup, int nPos) {
    addGroup(cGroup, null, nPos);
  }

  public void addGroup(String cGroup, Component cmp, int nPos) {
    // nPos must be between 0 and the group count, or insertElementAt throws. layoutControl places
    // a header only once its group has items.
    ShortcutBarGroup sbg = new ShortcutBarGroup();
    OBButton b = new OBButton(cGroup);
    sbg.setLabel(cGroup);
    if (cmp != null)
      sbg.setComponent(cmp, this);
    add(b);
    b.addActionListener(this);
    sbg.setButton(b);
    m_vGroups.insertElementAt(sbg, nPos);
    // The newly added group always becomes current.
    m_cCurrentGroup = cGroup;
    layoutControl();
  }

  /**
   * Delete a group from the bar.
   */
  public void delGroup(String cGroup) {
    ShortcutBarGroup sbg = findGroup(cGroup);
    if (sbg == null)
      return;
    Component cmp = sbg.getComponent();
    if (cmp != null)
      remove(cmp);
    // The group's button goes too, so it can no longer make the deleted group current.
    remove(sbg.getButton());
    m_vGroups.removeElement(sbg);
    layoutControl();
  }

  /**
   * Event handler.
   */
  public void actionPerformed(ActionEvent ae) {
    if (ae.getSource() instanceof OBButton) {
      // The header label identifies the group, since findGroup matches on labels.
      String s = ((OBButton) ae.getSource()).getLabel();
      StatusBar statusBar = (StatusBar) ClientObjectStorage
          .getObject("StatusBar");
      // The status bar shows the clicked label even when that group is already current.
      statusBar.setStatus(s);
      // Re-clicking the current header fires no CHANGED_GROUP event.
      if (s.equals(m_cCurrentGroup))
        return;
      if (m_cPrevious != null)
        m_cPrevious.setVisible(false);
      m_cPreviousGroup = m_cCurrentGroup;
      m_cCurrentGroup = ((OBButton) ae.getSource()).getLabel();
      layoutControl();
      if (actionListener != null)
        actionListener.actionPerformed(new ActionEvent(this,
            ActionEvent.ACTION_PERFORMED, CHANGED_GROUP));
    } else if (ae.getSource() == m_sbBar) {
      if (m_bResizeEnabled == false)
        return;
      // The splitter's action command carries the drag delta in pixels as a decimal string. A
      // non-numeric command makes parseInt throw NumberFormatException.
      int nOffset = Integer.parseInt(ae.getActionCommand());
      // The width is not clamped here; layoutControl clamps it through getSplitterBar first.
      m_nBarWidth += nOffset;
      layoutControl();
    }
  }

  /**
   * Returns the background color of the buttons.
   */
  public Color getButtonBGColor(String cGroup) {
    ShortcutBarGroup sbg = findGroup(cGroup);
    if (sbg == null)
      return null;
    return sbg.getButtonBGColor();
  }

  /**
   * Returns the foreground color of the buttons.
   */
  public Color getButtonFGColor(String cGroup) {
    ShortcutBarGroup sbg = findGroup(cGroup);
    if (sbg == null)
      return null;
    return sbg.getButtonFGColor();
  }

  public boolean getResizeEnabled() {
    return m_bResizeEnabled;
  }

  public void setButtonBGColor(String cGroup, Color c) {
    ShortcutBarGroup sbg = findGroup(cGroup);
    if (sbg == null)
      return;
    sbg.setButtonBGColor(c);
  }

  public void setButtonFGColor(String cGroup, Color c) {
    ShortcutBarGroup sbg = findGroup(cGroup);
    if (sbg == null)
      return;
    sbg.setButtonFGColor(c);
  }

  public void setPTree(Panel p) {
    m_pApp.setPTree(p);
  }

  public void setResizeEnabled(boolean bEnabled) {
    m_bResizeEnabled = bEnabled;
    // The splitter itself is disabled too, in addition to the check in actionPerformed.
    m_sbBar.setEnabled(bEnabled);
  }

  /**
   * update the OutlookBar 
   */
  public void update(Graphics g) {
    // Paints directly instead of letting Component.update clear the background first.
    paint(g);
  }

  public boolean isPHeaderVisible() {
    return m_pApp.isPHeaderVisible();
  }

  /**
   * Set the size of this OutlookBar
   */
  public void setSize(int nWidth, int nHeight) {
    super.setSize(nWidth, nHeight);
    layoutControl();
  }

  /**
   * Find a ShortcurBarGroup by it's name
   */
  protected ShortcutBarGroup findGroup(String cGroup) {
    // Scans every group, so if labels repeat the last match wins. It returns null when there are
    // no groups or no label matches.
    ShortcutBarGroup result = null;
    if (m_vGroups.size() < 1)
      return null;

    ShortcutBarGroup sbg;
    for (Enumeration e = m_vGroups.elements();e.hasMoreElements();) {
      sbg = (ShortcutBarGroup) e.nextElement();
      if (sbg.getLabel().equals(cGroup))
        result = sbg;
    }

    if (result == null)
      return null;

    return result;
  }

  /**
   * Set the bounds for this OutlookBar
   */
  public void setBounds(int x, int y, int nWidth, int nHeight) {
    Object lock = getTreeLock();
    // Holding the tree lock keeps the bounds change and the relayout together with respect to
    // other AWT layout work.
    synchronized (lock) {
      super.setBounds(x, y, nWidth, nHeight);
      layoutControl();
    }
  }

  /**
   * Set the header for PApp
   */
  public void setPHead(Panel p) {
    m_pApp.setPHeader(p);
  }

  /**
   * Set the visibility for the ShortcutBar
   */
  public void setOBVisible(boolean bVisible) {
    m_bShortcutBarVisible = bVisible;
    layoutControl();
  }

  public boolean isPTreeVisible() {
    return m_pApp.isPTreeVisible();
  }

  /**
   * Return the height available for the current group
   */
  private int getRemainingSpace() {
    // Subtracts the 8 pixels of border and every header, including headers that layoutControl does
    // not place. Example: height 400 with three headers of 25 leaves 317 for the open group.
    int nHeight = getSize().height - 8;
    ShortcutBarGroup sbg;
    for (Enumeration e = m_vGroups.elements();e.hasMoreElements();) {
      sbg = (ShortcutBarGroup) e.nextElement();
      nHeight -= sbg.getButtonSize();
    }
    return nHeight;
  }

  /**
   * Constructor
   */
  public OutlookBar1() {
    super();
    // A null layout, so layoutControl alone decides all bounds.
    setLayout(null);
    m_vGroups = new Vector();
    m_sbBar = new SplitterBar();
    m_sbBar.addActionListener(this);
    add(m_sbBar);
    m_pApp = new PApp();
    add(m_pApp);
  }

  /**
   * Paint this OutlookBar
   */
  public void paint(Graphics g) {
    Dimension d = getSize();
    g.setColor(SystemColor.control);
    // Draws the four-pixel frame whose inset of 4 layoutControl uses as its origin and margin.
    g.drawRect(1, 1, d.width - 3, d.height - 3);
    g.drawRect(2, 2, d.width - 5, d.height - 5);
    g.draw3DRect(0, 0, d.width - 1, d.height - 1, true);
    g.draw3DRect(3, 3, d.width - 7, d.height - 7, false);
  }

  public void setPHeaderVisible(boolean b) {
    m_pApp.setPHeaderVisible(b);
  }

  public boolean isOBVisible() {
    return m_bShortcutBarVisible;
  }

  public void removeActionListener(ActionListener l) {
    actionListener = AWTEventMulticaster.remove(actionListener, l);
  }

  /**
   * Add an item to a group
   */
  public void addItem(String cGroup, Object o, int nPosition,
      Object oAssociatedObject) {
    ShortcutBarGroup sbg = findGroup(cGroup);
    if (sbg == null)
      return;
    // Unlike delItem, this does not call layoutControl, so a group going from zero items to one
    // gets its header placed on the next layout.
    sbg.addItem(o, nPosition, oAssociatedObject);
  }

  /**
   * Add an item to a group
   */
  public void addItem(String cGroup, Object o, Object oAssociatedObject) {
    // Inserts at the front of the group.
    addItem(cGroup, o, 0, oAssociatedObject);
  }

  public void addLastItem(String cGroup, Object o, Object oAssociatedObject) {
    ShortcutBarGroup sbg = findGroup(cGroup);
    if (sbg == null)
      return;
    // getNumberOfItems as the position appends the item at the end.
    sbg.addItem(o, sbg.getNumberOfItems(), oAssociatedObject);
  }

  /**
   * Delete an item from a group
   */
  public void delItem(String cGroup, int nIndex) {
    ShortcutBarGroup sbg = findGroup(cGroup);
    if (sbg == null)
      return;
    sbg.delItem(nIndex);
    layoutControl();
  }

  /**
   * Return all the items from a group
   */
  public String[] getItems(String cGroup) {
    ShortcutBarGroup sbg = findGroup(cGroup);
    if (sbg == null)
      return null;
    return sbg.getItems();
  }

  /**
   * Set the width of the shortcut bar
   */
  public void setBarWidth(int nWidth) {
    // Widths below 1 are ignored; drags through the splitter may still push the width as low as
    // -5.
    if (nWidth < 1)
      return;
    m_nBarWidth = nWidth;
    layoutControl();
  }

  protected Rectangle getSplitterBar() {
    Dimension d = getSize();
    // Keeps the splitter inside the panel. Example: panel width 300 with bar width 350 clamps the
    // bar to 290, giving a splitter at x 295, 5 wide, from y 4 with height d.height - 8.
    if (m_nBarWidth > d.width - 10)
      m_nBarWidth = d.width - 10;
    if (m_nBarWidth < -5)
      m_nBarWidth = -5;
    return new Rectangle(m_nBarWidth + 5, 4, 5, d.height - 8);
  }

  public void addActionListener(ActionListener l) {
    actionListener = AWTEventMulticaster.add(actionListener, l);
  }

  /**
   * Return the preferred size of this OutlookBar
   */
  public Dimension getPreferredSize() {
    Object lock = getTreeLock();
    synchronized (lock) {
      Dimension d = getSize();
      // Before the panel is sized, the minimum size stands in as the preferred size.
      if (d.width <= 0 || d.height <= 0) {
        return getMinimumSize();
      } else {
        return d;
      }
    }
  }

  /**
   * Return the minimum size of this OutlookBar
   */
  public Dimension getMinimumSize() {
    return new Dimension(275, 200);
  }

  /**
   * Return the y coordinate of the top ShortcutBarButtun
   */
  private int getTopEdge() {
    int nTopEdge = 0;
    // Sums the header heights of the groups before the current one.
    ShortcutBarGroup sbg = findGroup(m_cCurrentGroup);
    int nIndex = m_vGroups.indexOf(sbg);
    for (int i = 0;i < nIndex;i++) {
      nTopEdge += ((ShortcutBarGroup) m_vGroups.elementAt(i)).getButtonSize();
    }
    return nTopEdge;
  }

  public String getCurrentGroup() {
    return m_cCurrentGroup;
  }

  /**
   * Layout components inside this OutlookBar
   */
  public void layoutControl() {
    Object lock = getTreeLock();
    synchronized (lock) {
      if (m_bShortcutBarVisible == true) {
        m_sbBar.setVisible(true);
        // With no groups, the method returns here, also skipping the final validate and repaint.
        if (m_vGroups.size() < 1)
          return;
        Rectangle r = getBounds();
        // Places the splitter first: getSplitterBar clamps the width the buttons and PApp use.
        m_sbBar.setBounds(getSplitterBar());
        ShortcutBarGroup sbg;
        Component cmp;
        int nRemainingSpace = getRemainingSpace();
        int nCurrentY = 4;
        int nCurrentX = 4;
        // The PApp starts right of the splitter, which ends at bar width + 10, and leaves a
        // 4-pixel right margin. Example: width 500 with bar 100 gives x 110 and width 386.
        int nTopX = m_nBarWidth + 10;
        int nTopY = 4;
        int nTopH = r.height - 8;
        int nTopW = r.width - m_nBarWidth - 14;
        for (int i = 0;i < m_vGroups.size();i++) {
          sbg = (ShortcutBarGroup) m_vGroups.elementAt(i);
          // Only groups with items get a header placed. Empty groups keep their old bounds, but
          // the current one still reserves the open space.
          if (sbg.getNumberOfItems() != 0) {
            OBButton b = sbg.getButton();
            b.setTextOrientation(0);
            b.setBounds(nCurrentX, nCurrentY, m_nBarWidth, sbg.getButtonSize());
            nCurrentY += sbg.getButtonSize();
            // The current group's component fills the remaining space under its header, pushing
            // the headers of later groups to the bottom. Example: with 317 remaining, the header
            // after a current group at y 29 goes to 29 + 317 = 346.
            if (sbg.getLabel().equals(m_cCurrentGroup)) {
              cmp = sbg.getComponent();
              if (cmp != null) {
                cmp.setBounds(nCurrentX, nCurrentY, m_nBarWidth, nRemainingSpace);
                cmp.setVisible(true);
                cmp.repaint();
                // Remembered so actionPerformed can hide it when another header is clicked.
                m_cPrevious = cmp;
              }
              nCurrentY += nRemainingSpace;
            }
          } else {
            if (sbg.getLabel().equals(m_cCurrentGroup)) {
              cmp = sbg.getComponent();
              if (cmp != null)
                cmp.setVisible(false);
              nCurrentY += nRemainingSpace;
            }
          }
        }
        m_pApp.setBounds(nTopX, nTopY, nTopW, nTopH);
        m_pApp.doLayout();
        m_pApp.validate();
        m_pApp.repaint();
        // Every header is revalidated and repainted, since the current group decides whether it
        // sits above or below the open component.
        for (int i = 0;i < m_vGroups.size();i++) {
          cmp = ((ShortcutBarGroup) m_vGroups.elementAt(i)).getButton();
          cmp.validate();
          cmp.repaint();
        }
      } else {
        m_sbBar.setVisible(false);
        // With the bar hidden, the PApp takes the whole interior inside the 4-pixel frame.
        m_pApp.setBounds(4, 4, getSize().width - 8, getSize().height - 8);
        m_pApp.doLayout();
        m_pApp.validate();
        m_pApp.repaint();
      }
    }
    validate();
    repaint();
  }

  public void setCurrentGroup(String cGroup) {
    ShortcutBarGroup sbg = findGroup(cGroup);
    // Unknown labels are ignored. Unlike a header click, this neither hides m_cPrevious nor fires
    // CHANGED_GROUP.
    if (sbg == null)
      return;
    m_cCurrentGroup = cGroup;
    layoutControl();
  }

  public Component getGroupComponent(String cGroup) {
    ShortcutBarGroup sbg = findGroup(cGroup);
    if (sbg == null)
      return null;
    return sbg.getComponent();
  }

  public void setGroupComponent(String cGroup, Component cmp) {
    ShortcutBarGroup sbg = findGroup(cGroup);
    if (sbg == null)
      return;
    sbg.setComponent(cmp, this);
    // Added hidden; layoutControl makes it visible when its group is current.
    cmp.setVisible(false);
    add(cmp);
  }

  public void setPMain(Panel p) {
    m_pApp.setPMain(p);
  }

  public Vector getGroups() {
    // Returns the internal vector itself, so changes to it affect the bar directly.
    return m_vGroups;
  }

  public void setPTreeVisible(boolean b) {
    m_pApp.setPTreeVisible(b);
  }
}
