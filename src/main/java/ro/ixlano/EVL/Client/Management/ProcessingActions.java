package ro.ixlano.EVL.Client.Management;

import com.roguewave.blend.status.v2_0.StatusBar;

import java.awt.Panel;

import ro.ixlano.EVL.Client.MainContainers.AssociatedObjectInterface;

public class ProcessingActions
{
	private Panel mainPanel;
	private Panel mainHeader;

	public void setPMain(Panel mainPanel)
	{
		this.mainPanel = mainPanel;
	}

	public void setPHead(Panel mainHeader)
	{
		this.mainHeader = mainHeader;
	}

	/**
	 * Handles actions from outlook and gets needed panel + sets to panel+specifies panel header label.
	 * @param anObject the AssociatedObjectInterface to display
	 */
	public void processOutlookAction(Object anObject)
	{
		//try to obtain the main panel place holder
		mainPanel = (Panel)ClientObjectStorage.getObject("MainPanel");
		// Both panels are fetched from ClientObjectStorage on every call, so anything passed to
		// setPMain or setPHead is overwritten here.
		mainHeader = (Panel)ClientObjectStorage.getObject("HeaderPanel");
		StatusBar sBar = (StatusBar) ClientObjectStorage.getObject("StatusBar");

		// The argument must implement AssociatedObjectInterface or the cast throws
		// ClassCastException; init() runs before getPanel() so the panel exists when it is read.
		AssociatedObjectInterface aObj = (AssociatedObjectInterface) anObject;
		aObj.init();
		Panel aPanel = aObj.getPanel();

		//replace the content of mainPanel with the new panel
		mainPanel.removeAll();
		// The "Center" constraint places the panel in the centre region when the container uses a
		// BorderLayout.
		mainPanel.add("Center", aPanel);
		mainPanel.doLayout();
		mainPanel.repaint();
		mainPanel.validate();
		// The status bar and the header label both show the object's name.
		sBar.setStatus(aObj.getName());

		//modify header
		mainHeader.removeAll();
		// The header is rebuilt from scratch each call, so it only ever holds the label for the
		// current object.
		java.awt.Label aLbl = new java.awt.Label(aObj.getName());
		aLbl.setFont(new java.awt.Font("Curier", java.awt.Font.BOLD | java.awt.Font.ITALIC,18));
		aLbl.setForeground(java.awt.Color.white);
		mainHeader.add("Center", aLbl);
		mainHeader.doLayout();
		mainHeader.repaint();
		mainHeader.validate();
	}
}
