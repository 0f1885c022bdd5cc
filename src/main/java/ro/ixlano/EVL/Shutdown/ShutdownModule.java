/*
 * Keeps listeners in the order they were registered. startShutdown calls each listener's shutdown
 * in that order, and an exception from one listener is swallowed so the rest still run.
 */
package ro.ixlano.EVL.Shutdown;

import java.util.Vector;

public class ShutdownModule{
	Vector listeners = new Vector();

	public ShutdownModule() {
		super();
	}
	public void addShutdownListener(ShutdownListener sl){
		listeners.addElement(sl);
	}
	public void startShutdown(){
		System.out.println("Shutdown Module; Strting shutdown procedure.");
		for(int i=0;i < listeners.size();i++)
			try{
				((ShutdownListener)listeners.elementAt(i)).shutdown();
			}catch(Exception e){
				//TODO log this to a log file;
			}
	}
}
