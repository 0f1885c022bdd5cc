package ro.ixlano.EVL.Shutdown;

import java.util.Vector;

public class ShutdownModule{
	Vector theList = new Vector();

	public ShutdownModule() {
		super();
	}
	public void addShutdownListener(ShutdownListener sl){
		theList.addElement(sl);
	}
	/**
	 * Calls listeners in the order they were added; one that throws does not stop the rest.
	 */
	public void startShutdown(){
		System.out.println("Shutdown Module; Strting shutdown procedure.");
		for(int i=0;i < theList.size();i++)
			try{
				((ShutdownListener)theList.elementAt(i)).shutdown();
			}catch(Exception e){
				//TODO log this to a log file;
			}
	}
}
