/*
 * Holds one shared report Application in a static field so viewers reuse it, and releases its COM
 * reference on demand.
 */
package ro.ixlano.EVL.Client.Printing;

import com.ms.com.ComLib;

import jalbetra.Application;

public class AppKeeper
{
	public static Application application = null;


	public static void release()
	{
		if (application != null) ComLib.release(application);
	}


	public static void setApplication(Application app)
	{
		application = app;
	}


	public static Application getApplication()
	{
		return application;
	}

}
