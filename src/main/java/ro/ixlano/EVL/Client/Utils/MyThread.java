package ro.ixlano.EVL.Client.Utils;

import com.roguewave.blend.group.v2_0.GroupBox;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.SystemColor;

/**
 * Thread that moves a highlighted cell back and forth across the components of a group box.
 */

class MyThread extends Thread
{
	/**
	 * The highlight runs over components 1..cellNr, so the group box needs at least cellNr+1
	 * children, each a GroupBox.
	 */
	int cellNr;
	boolean running = true;
	private Object oSynchronized = new Object();
	private GroupBox box;
	private Color cellColor = Color.blue;
   	private Color secondColor = Color.red;
   	private int speed = 100;
    
	/**
	 * Called from run on this thread itself; it blocks until unlock sets running again and calls
	 * notifyAll.
	 */
	public void lock()
	{
		synchronized (oSynchronized)
		{
			if(running==true)
				running=false;

			try
			{
				oSynchronized.wait();
			}
			catch(Exception e)
			{	
				System.out.println("Exception error in Wait class ");
			}	
		}
	}
	
	
	public MyThread(GroupBox gb, int cellnr)
	{
		this.box = gb;
		this.cellNr=cellnr;
	}
	
	/**
	 * Returns true while the animation runs.
	 */
	public boolean isRunning()
	{
		synchronized (oSynchronized)
		{	
			return running;	
		}	
	}
		
	public void unlock()
	{
		synchronized (oSynchronized)
		{
			running=true;
			oSynchronized.notifyAll();
		}	
	}
	
	public void run()
	{
		int i = 0;
		int dir = 1;		
		while(true)
		{
			// free the memory
			System.gc();
			// running is read here outside the lock, while lock and unlock change it under
			// oSynchronized; Wait.stop clears it to pause the thread here.
			if(running==true)
			{
				if(i>0){
					GroupBox aux = (GroupBox) box.getComponent(i);
					aux.setBackground(secondColor);
					aux.repaint();
					
					// Clears the cell left behind, which is i-1 when moving forward and i+1 when
					// moving back.
					if(i>1 && i<(cellNr-1)){
						if(dir==1){
							aux = (GroupBox) box.getComponent(i-1);
							aux.setBackground(SystemColor.control);
							aux.repaint();
						}else{
							aux = (GroupBox) box.getComponent(i+1);
							aux.setBackground(SystemColor.control);
							aux.repaint();
						}
					}
				}
				
				i+=dir;
				//cellNr has the size of the group
				if(i<1){
					dir=1;
					i=1;
					GroupBox aux = (GroupBox) box.getComponent(1);
					aux.setBackground(SystemColor.control);
					aux.repaint();
				}
				// Past the last cell it reverses and restarts at cellNr-2; for example, with
				// cellNr=5 it next paints cell 3 after cell 4.
				if(i>cellNr){
					dir=-1;
					i=cellNr-2;
					GroupBox aux = (GroupBox) box.getComponent(cellNr);
					aux.setBackground(SystemColor.control);
					aux.repaint();
				}
					
				GroupBox aux = (GroupBox) box.getComponent(i);
				aux.setBackground(cellColor);
				aux.repaint();
				try{Thread.sleep(speed);}catch(Exception ex){System.out.println("eror in wait");}
				} //end of if
			else{
				lock();
			}
			System.gc();

			}
	}
	public void setSpeed(int sp)
	{
		speed = sp;
	}
	public void setCellColor(Color c, Color s)
	{
		cellColor = c;
		secondColor = s;
	}

}
