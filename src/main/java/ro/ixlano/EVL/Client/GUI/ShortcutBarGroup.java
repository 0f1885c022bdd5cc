/*
 * Holds one shortcut bar group: a label, a button whose face and text colours it exposes, a list
 * component that must implement IShortcutBar, and a Vector of objects parallel to the list items.
 * addItem and delItem change list and Vector at the same position, so index i matches in both.
 * setComponent must precede item calls, and setButton precede colour calls, since those use the
 * fields directly.
 */
package ro.ixlano.EVL.Client.GUI;

import com.roguewave.blend.button.v2_0.OBButton;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ItemListener;
import java.util.Vector;

public class ShortcutBarGroup
	{
		Component 	m_cpList;
		String 		m_cLabel;
		Vector 		m_vObjects;


		OBButton m_bButton;
		int		m_nButtonSize = 26;

		protected int getButtonSize()
		{
			return m_nButtonSize;
		}
		
		protected void setButtonSize(int n)
		{
			m_nButtonSize = n;
		}
		
		
		public ShortcutBarGroup()
		{
			m_vObjects = new Vector();
		}

		protected int getNumberOfItems()
		{
			return m_vObjects.size();
		}
		
		public Component getComponent()
		{
			return m_cpList;
		}
	
		protected void setComponent(Component aList, ItemListener aLsn)
		{
			m_cpList = aList;

			((IShortcutBar) m_cpList).addItemListener(aLsn);
		}
	
		protected Color getButtonBGColor()
		{
			return m_bButton.getButtonFaceColor();
		}

		protected void addItem(Object aItem, int aPos, Object aObject)
		{
			((IShortcutBar) m_cpList).addItem(aItem, aPos);
			m_vObjects.insertElementAt(aObject, aPos);
		}

		protected void delItem(int aPos)
		{
			((IShortcutBar) m_cpList).delItem(aPos);
			m_vObjects.removeElementAt(aPos);
		}
		
		protected Color getButtonFGColor()
		{
			return m_bButton.getTextColor();
		}
		
		String[] getItems()
		{
			return ((IShortcutBar) m_cpList).getItems();
		}

		protected void setButtonBGColor(Color aValue)
		{
			m_bButton.setButtonFaceColor(aValue);
		}
	
		protected void setButtonFGColor(Color aValue)
		{
			m_bButton.setTextColor(aValue);
		}

		protected Object getAssociatedObject()
		{
			int nSel = ((IShortcutBar) m_cpList).getSelectedIndex();
			
			// A selection of -1 or past the Vector's end yields null; the index-taking overload
			// has no such check.
			if (nSel >= 0 && nSel < m_vObjects.size()) 
				return m_vObjects.elementAt(nSel);
			else 
				return null;
		}

		protected Object getAssociatedObject(int nIndex)
		{
			return m_vObjects.elementAt(nIndex);
		}

		protected OBButton getButton()
		{
			return m_bButton;
		}

		protected void setButton(OBButton newButton)
		{
			m_bButton = newButton;
		}

		protected String getLabel()
		{
			return m_cLabel;
		}

		protected void setLabel(String aLabel)
		{
			m_cLabel = aLabel;
		}
	}
