package ro.ixlano.EVL.Client.GUI;

import com.roguewave.blend.button.v2_0.Arrow;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Body panel that holds the main content panel, and tracks a tree panel whose width is set by a
 * splitter.
 */
public class PAppMain extends Panel implements ActionListener 
{
	
	private SplitterBar spBar;  
	private Panel pTree, pInTree;
	private Panel pInMain;
	
	private Arrow bTreeBut;
	
	private Rectangle rSpBar;
	
	private Dimension d;

	private int inset = 0;
	
	private boolean bFirstTime = true;

	private boolean bTreeVisible = true;

	private int m_nBarWidth = 0;
	private int m_nOldBarWidth = 0;

	public PAppMain()
	{
	
		setLayout(null);
	
		setBackground(SystemColor.control);
	
		rSpBar = new Rectangle();

		spBar = new SplitterBar();
		bTreeBut = new Arrow(3);
		spBar.addActionListener(this);
		bTreeBut.setBounds(m_nBarWidth + 2, 0, 8, 10);
		bTreeBut.addActionListener(this);
		add(spBar);
		add(bTreeBut);
	
		initPTree();
		initPMain();

	}


	/**
	 * The constructor calls this, so pTree and pInTree exist before setPTree or the tree button.
	 */
	void initPTree()
	{
		pTree = new Panel(null);
		pTree.setLocation(inset, inset);
		pTree.setBackground(SystemColor.control);
		
		pInTree = new Panel();
		pInTree.setLocation(0,0);
		pTree.add(pInTree);
		add(pTree);
		
	}

	public void paint(Graphics gr)
	{
		// The bar width is given 100 on the first paint, when the size is known, instead of in the
		// constructor.
		if (bFirstTime)
			{
			m_nBarWidth = 100;
			bFirstTime = false;
			}
		
		layoutControl();
	}
	
	void initPMain()
	{
		if (pInMain != null) remove(pInMain);
		
		pInMain = new Panel();
		pInMain.setLocation(inset, inset);
		pInMain.setBackground(SystemColor.control);
		
		add(pInMain);
	}

	public void actionPerformed(ActionEvent e) 
	{
		
		if (e.getSource() == bTreeBut)
			{
			bTreeVisible = !bTreeVisible;

			pInTree.setVisible(bTreeVisible);

			if (bTreeVisible) 
				{
				// Restores the width saved when the tree was hidden, so the splitter position
				// comes back.
				m_nBarWidth = m_nOldBarWidth;
				bTreeBut.setOrientation(3);
				}
			else 
				{
				m_nOldBarWidth =m_nBarWidth;
				bTreeBut.setOrientation(4);
				}

			layoutControl();
			return;
			}			
		

		if (e.getSource() == spBar)
			{
			// the action command carries the drag offset along the bar
			int x = Integer.parseInt(e.getActionCommand());
			
			// The offset is from the point the bar was grabbed, and layoutBar moves the bar to
			// the new width, so dragging 5 pixels right widens the tree by 5.
			m_nBarWidth += x;  
			layoutControl();
			return;
			}

	}
	
	public void setPTree(Panel p)
	{
		if (p != null)
			{

			// pTree exists, since the constructor runs initPTree.
			if (pInTree != null) pTree.remove(pInTree);	
			
			pInTree = p;
			
			pInTree.setLocation(0, 0);
			
			pTree.add(pInTree);
			}
		else bTreeVisible = false;
		
		
		layoutControl();
	}
	
	public Panel getPTree()
	{
		
		return pInTree;
				
	}
	
	void layoutBar()
	{
		spBar.setBounds(getSplitterBar());
	}
	
    /**
     * Clamps the bar width to the range inset to width-2*inset-8, then places the bar and arrow at
     * that width.
     */
    protected Rectangle getSplitterBar()
		{
		
			d = getSize();

			if (bTreeVisible)
				{
				// Keeps at least 8 pixels right of the bar. With width 300 and inset 2, the most
				// is 288.
				if (m_nBarWidth > d.width - 2*inset - 8) m_nBarWidth = d.width - 2*inset - 8;
		
				if (m_nBarWidth <= inset) m_nBarWidth = inset;
				}
			else m_nBarWidth = inset;
			
			rSpBar.setBounds(m_nBarWidth + 1, inset + 13, 6, d.height - 2*inset - 13);

			spBar.setEnabled(bTreeVisible);		
			spBar.setVisible(bTreeVisible);
			
			bTreeBut.setLocation(m_nBarWidth, inset+1);
			
			return rSpBar;
		}

	public void setSize(int a, int b)
	{
		super.setSize(a,b);
		layoutControl();
	}

	void layoutControl()
	{
		// Holds the AWT tree lock so that sizing and moving the child cannot overlap another
		// layout pass.
		synchronized(getTreeLock())
		{
			layoutBar();
			
			d = getSize();
	
			// layoutBar has clamped the bar width: the tree fills the space left of the bar and
			// the main panel the space right of it, both inside the inset.
			pTree.setBounds(inset, inset, m_nBarWidth - inset, d.height - 2*inset);
			pInTree.setSize(pTree.getSize());

			pInMain.setSize(d.width - m_nBarWidth - 8 - inset, d.height - 2*inset);
	
			pInMain.setLocation(m_nBarWidth + 8, inset);
		
			pInMain.doLayout();
			
			pInMain.repaint();
		}
		
	}
	
	public void setBounds(int a, int b, int c, int d)
	{
		// Java locks can be re-entered, so layoutControl can take the same tree lock again without
		// blocking.
		synchronized(getTreeLock())
		{
			super.setBounds(a,b,c,d);
			layoutControl();
		}
	}
	
	public void setPMain(Panel p)
	{
		if (p != null)
			{
			// Removes the old panel first, so only one main panel is ever a child.
			if (pInMain != null) remove(pInMain);
			
			pInMain = p;

			pInMain.setLocation(inset, inset);
			
			add(pInMain);
			validate();
			}			
		else initPMain();	
		
		layoutControl();
	}
	
	public Panel getPMain()
	{
		return pInMain;
	}
	
	
	public void setInset(int a)
	{
		inset = a;
		layoutControl();
	}
	
	public void doLayout()
	{
		layoutControl();
		layoutBar();
	}

	public void setPTreeVisible(boolean b)
	{
		// The tree button toggles, so it is pressed only when the tree is not already as asked.
		if (b != bTreeVisible) actionPerformed(new ActionEvent(bTreeBut, ActionEvent.ACTION_PERFORMED, ""));
	}
	
	public boolean isPTreeVisible()
	{
		return bTreeVisible;
	}
        
}
