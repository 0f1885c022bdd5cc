/*
 * Lays out a frame panel by hand: a header panel on top, a thin bar strip with an arrow button at
 * its right end, and a PAppMain filling the rest. Positions are recomputed in paint, so setters
 * change fields and call repaint to relayout. The arrow toggles the header, and hOldHeader keeps
 * its height so a hidden header returns at its last size. Tree and main panel calls pass through
 * to PAppMain.
 */
package ro.ixlano.EVL.Client.GUI;

import com.roguewave.blend.button.v2_0.Arrow;

import java.awt.Graphics;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class PApp extends Panel implements ActionListener
{
	private boolean bHeaderVisible = true;
	private Rectangle rSpBar;
	private Arrow bHeaderBut;  
	
	private int inset = 0;
	
	private int hHeader = 20;
	/**
	 * Last height used while visible: paint copies hHeader here on each visible pass, and showing
	 * the header restores hHeader from it.
	 */
	private int hOldHeader = 40;
	
	private Panel pHeader;
	private PAppMain pAppMain;
	
	private SplitterBar spMain;
	
	public void setPHeader(Panel panel)
	{
		// A null panel keeps the current header; the old one is removed first so only one header
		// is a child.
		if (panel != null) 
			{
			if (pHeader != null)
				remove(pHeader);	
			
			pHeader = panel;
		
			add(pHeader);		

			}
			
			repaint();
	}
	
	public Panel getPHeader()
	{
		return pHeader;
	}

	public PApp()
	{
		
		setLayout(null);
		
		setBackground(SystemColor.control);
		
		pHeader = new Panel();
		rSpBar = new Rectangle();

		bHeaderBut = new Arrow(1);
		
		spMain = new SplitterBar();
		
				
		pAppMain = new PAppMain();
		
		pHeader.setBackground(SystemColor.control);

		spMain.setBounds(getSplitterBar());

		// Disabled and given no listener here, the bar only marks the edge below the header.
		spMain.setEnabled(false);

		bHeaderBut.addActionListener(this);
		
		add(bHeaderBut);
		add(spMain);
		
		add(pHeader);
		add(pAppMain);
		
	}
	
	public void paint(Graphics gr)
	{
		if (bHeaderVisible)
			{
			pHeader.setLocation(inset, inset);
			pHeader.setBounds(inset,inset, getSize().width - 2*inset ,hHeader);

			pHeader.doLayout();
			
			hOldHeader = hHeader;

			spMain.setOrientation(SplitterBar.HORIZONTAL);
			
			}
		else
			{
			// A hidden header takes no height, so the bar strip and pAppMain move up to the top.
			hHeader = 0;
			spMain.setOrientation(2);
			}

		spMain.setBounds(getSplitterBar());
		spMain.setVisible(bHeaderVisible);

		// An 8-pixel strip for the bar sits below the header; with size 400x300, inset 0 and
		// hHeader 20, pAppMain gets (0, 28, 400, 272).
		pAppMain.setBounds(inset, hHeader + 2*inset + 8, getSize().width - 2*inset, getSize().height - hHeader- 3*inset - 8);		

		pAppMain.doLayout();
		
		pHeader.setVisible(bHeaderVisible);
		
	}
	
	public void setPHeaderVisible(boolean bShow)
	{
		bHeaderVisible = bShow;
		
		if (bHeaderVisible) hHeader = hOldHeader;
		else hHeader = 0;
		
		pHeader.setVisible(bHeaderVisible);
		
		repaint();
	}
	
	public void setVisible(boolean bShow)
	{
		super.setVisible(bShow);
		if (bShow) doLayout();
	}
	
	public void setPTree(Panel p)
	{
		pAppMain.setPTree(p);
		repaint();		
	}
	
	public void actionPerformed(ActionEvent e)
	{
		if (e.getSource() == bHeaderBut)
			{
			bHeaderVisible = !bHeaderVisible;			
			
			if (bHeaderVisible) 
				{
				hHeader = hOldHeader;
				bHeaderBut.setOrientation(1);
				}
			else 
				{
				hOldHeader = hHeader;
				bHeaderBut.setOrientation(2);
				
				}
			
			repaint();
			}

	}
	
	public Panel getPTree()
	{
		return pAppMain.getPTree();	
	}
	
	public boolean isPHeaderVisible()
	{
		return bHeaderVisible;
	}

	
    protected Rectangle getSplitterBar()
		{
			// Also places the 10x8 arrow button at the strip's right end; for width 400, inset 0
			// and hHeader 20 the bar is (0, 21, 387, 6) and the button (390, 20, 10, 8).
			rSpBar.setBounds(inset, hHeader + inset + 1, getSize().width - 2*inset - 13, 6);
			
			bHeaderBut.setBounds(getSize().width - inset - 10, hHeader + inset, 10, 8);
			
			return rSpBar;
		}


	
	public void setPHeaderHeight(int h)
	{
		hHeader = h;
		repaint();
	}

	public void setSize(int a, int b)
	{
		super.setSize(a,b);
		
		// A provisional size: the next paint resets pAppMain's bounds from the header height.
		pAppMain.setSize(a,b -30);
		
		doLayout();
		repaint();
		
	}
	
	public void setBounds(int a, int b, int c, int d)
	{
		super.setBounds(a,b,c,d);
		
		pAppMain.setBounds(a,b,c,d - 30);
		
		doLayout();
		
		repaint();
	
	}

	public void setInset(int a)
	{
		inset = a;
		pAppMain.setInset(inset);
		doLayout();
	}
	
	public void setPMain(Panel p)
	{
		pAppMain.setPMain(p);
		repaint();
	}
	
	public Panel getPMain()
	{
		return pAppMain.getPMain();
	}
	
	public void doLayout()
	{
		super.doLayout();
		pAppMain.doLayout();
	}
	
	public void setPTreeVisible(boolean b)
	{
		pAppMain.setPTreeVisible(b);
		repaint();
	}
	
	public boolean isPTreeVisible()
	{
		return pAppMain.isPTreeVisible();
	}
	
}
