package ro.ixlano.EVL.Client.GUI;

import java.awt.AWTEvent;
import java.awt.AWTEventMulticaster;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

/**
 * Draggable 3D bar that reports how far the mouse is from the point where the bar was grabbed to
 * its action listeners, as decimal strings in the action command.
 */
public class SplitterBar extends Canvas {
    private Color m_cColor = SystemColor.control;
    private boolean m_bDragMode = false;
    private Point m_pGrab = new Point();

    public static final int VERTICAL = 0;
    public static final int HORIZONTAL = 1;
    private int m_nOrientation = VERTICAL;

    public void setOrientation(int orientation) {
        // Any other value is ignored silently, so a value such as 2 keeps the current orientation.
        if (orientation == VERTICAL || orientation == HORIZONTAL)
            m_nOrientation = orientation;
    }

    public SplitterBar() {
        super();
        // Enabling these events makes the process methods below run without any listener being
        // registered.
        enableEvents(AWTEvent.MOUSE_EVENT_MASK);
        enableEvents(AWTEvent.MOUSE_MOTION_EVENT_MASK);
    }

    public void paint(Graphics g) {
        Dimension d = getSize();
        g.setColor(m_cColor);
        g.fill3DRect(0, 0, d.width, d.height, true);
    }

    public void processMouseEvent(MouseEvent e) {
        // The release sends the final offset once, but only when a drag happened first, so plain
        // clicks send nothing.
        if (e.getID() == MouseEvent.MOUSE_PRESSED) {
            m_pGrab = e.getPoint();
        } else if (e.getID() == MouseEvent.MOUSE_RELEASED) {
            if (m_bDragMode) {
                m_bDragMode = false;
                if (actionListener != null) {
                    Point p = e.getPoint();
                    String position;
                    // The vertical bar reports x and the horizontal bar reports y, both from the
                    // grab point; a listener that moves the bar by it gets 0 when the mouse rests.
                    if (m_nOrientation == VERTICAL)
                        position = Integer.toString(p.x - m_pGrab.x);
                    else
                        position = Integer.toString(p.y - m_pGrab.y);
                    ActionEvent newEvent = new ActionEvent(this,
                            ActionEvent.ACTION_PERFORMED, position);
                    actionListener.actionPerformed(newEvent);
                }
            }
        } else if (e.getID() == MouseEvent.MOUSE_ENTERED) {
            // A disabled bar never shows the resize cursor. Drags and releases are still reported.
            if (isEnabled() == false)
                return;
            int cursor;
            if (m_nOrientation == VERTICAL)
                cursor = Cursor.W_RESIZE_CURSOR;
            else
                cursor = Cursor.N_RESIZE_CURSOR;
            // The cursor is set on the parent. If there is no parent this throws
            // NullPointerException.
            getParent().setCursor(Cursor.getPredefinedCursor(cursor));
        } else if (e.getID() == MouseEvent.MOUSE_EXITED) {
            // During a drag the resize cursor stays, even after the pointer leaves the bar.
            if (!m_bDragMode)
                getParent().setCursor(Cursor.getDefaultCursor());
        }
    }

    public void processMouseMotionEvent(MouseEvent e) {
        if (e.getID() == MouseEvent.MOUSE_DRAGGED) {
            // Every drag step sends an event, so listeners get an offset for each motion event,
            // not just the total.
            m_bDragMode = true;
            if (actionListener != null) {
                Point p = e.getPoint();
                String position;
                if (m_nOrientation == VERTICAL)
                    position = Integer.toString(p.x - m_pGrab.x);
                else
                    position = Integer.toString(p.y - m_pGrab.y);
                ActionEvent newEvent = new ActionEvent(this,
                        ActionEvent.ACTION_PERFORMED, position);
                actionListener.actionPerformed(newEvent);
            }
        }
    }

    ActionListener actionListener;

    public void removeActionListener(ActionListener l) {
        // AWTEventMulticaster makes this one field chain any number of listeners, and it is null
        // when there are none.
        actionListener = AWTEventMulticaster.remove(actionListener, l);
    }

    public void addActionListener(ActionListener l) {
        actionListener = AWTEventMulticaster.add(actionListener, l);
    }

    /**
     * Painting directly, without clearing first, avoids flicker, and fill3DRect covers the whole
     * area anyway.
     */
    public void update(Graphics g) {
        paint(g);
    }

    public int getOrientation() {
        return m_nOrientation;
    }
}
