package ro.ixlano.EVL.Addon;

import java.io.File;
import java.io.FileInputStream;
import java.io.RandomAccessFile;
import java.util.Properties;

import ro.ixlano.ELA.Utils.AddonProperties;
import ro.ixlano.ELA.Utils.DebugMessageListenerInterface;
import ro.ixlano.EVL.DataProcessing.DataIOUnit;
import ro.ixlano.EVL.Shutdown.ShutdownListener;
import ro.ixlano.EVL.Shutdown.ShutdownModule;
import ro.ixlano.java.components.ObjectStorage.ObjectStorage;
import ro.ixlano.java.components.utils.synchronization.CriticalSection;

/**
 * Base addon thread: each cycle copies the log source to a local copy, parses it from a saved
 * offset, then sleeps SLEEPTIME milliseconds.
 */
public class Addon extends Thread implements AddonInterface, ShutdownListener
{

	protected long filePointer;
	protected String addonType;
	protected AddonInfo addonInfo;
	protected RawDataCollector rawCollector = new RawDataCollector();
	protected RawDataProcessing rawProcessing = new RawDataProcessing();

	public SourceParserInterface rawData;
	public ParsedDataProcessorInterface parsedDataProcessor = null;
	public AddonProperties config = null;
	protected boolean bContinue = true;
	protected DataIOUnit dataIOUnit;

	protected String szHomeDirectory = "";
	protected AddonProperties apAdvProps = null;

	private String oldLogFile = "";
	private StatusSaverInterface statusSaver = null;
	private long localPos = 0;
	private static DebugMessageListenerInterface debugConsole = null;
	private CriticalSection criticalSection = new CriticalSection();

	/*
	 * addAddonStatusSaver. Stores the Addon status objects' reference.
	 * @param StatusSaverInterface samI  - the object.
	 */

	public void addAddonStatusSaver(StatusSaverInterface samI)
	{
		statusSaver = samI;
	}

	/*
	 * getStatisticModuleClassName. Returns the Statistic Module Class Name used to create statistics of the current Addon.
	 * @return String. Statistic Module Class Name.
	 */

	public String getStatisticModuleClassName()
	{
		return null;
	}

	/*
	 *	getAddonConfigClassName. Returns the Class Name used to create Config panel.
	 * @return String. Config Class Name.
	 */

	public String getAddonConfigClassName()
	{
		return null;
	}

	/*
	 * stopAddon. Stops the current addon.
	 */

	public synchronized void stopAddon()
	{
		// Synchronized with saveAddonStatus: a save already past its check ends before the caller
		// removes the runner, and no later one passes it.
		rawProcessing.stopProcess();
		// Clearing the flag only ends the loop after the current cycle and its sleep finish.
		bContinue = false;
		showDebugMessage("Addon Stopped!");
	}

	/*
	 * startAddon. Starts the addon.
	 */

	public void startAddon()
	{
		// start() may be called only once per thread; a second startAddon throws
		// IllegalThreadStateException.
		start();
		bContinue = true;
		showDebugMessage("Addon Started");
	}


	public void killAddon()
	{
		try
		{
			// Thread.stop is deprecated and may throw on newer runtimes; any exception is
			// swallowed, so nothing reports a failed kill.
			stop();
			showDebugMessage("Addon killed!");
		}
		catch(Exception e){}
	}

	/*
	 * processStatisticRequest. Process the addon's statistic request.
	 * @param AddonProperties props  - the properties.
	 */

	public Object processStatisticRequest(AddonProperties props)
	{
		showDebugMessage("Processing statistics request ...");
		Object result = null;
		AddonStatisticsModule modul;
		try
		{
			// getStatisticModuleClassName returns null here, so Class.forName throws and null
			// comes back unless a subclass overrides it.
			modul = (AddonStatisticsModule) Class.forName(getStatisticModuleClassName()).newInstance();
		}
		catch(Exception e)
		{
			return null;
		}
		return modul.processStatisticRequest(props);
	}

	/*
	 * getAccountIdentifierType. Returns the type of the User identifier types in the addon log file.
	 * @return String. Identifier Type.
	 */

	public String getAccountIdentifierType()
	{
		return null;
	}

	/*
	 * getAddonLogTypes. Returns the types of the log files generated.
	 * @return String[]. Log Types.
	 */

	public String[] getAddonLogTypes()
	{
		return null;
	}

	/*
	 * getAddonFields. Returns the fields implemented in the addon.
	 * @return String[]. Field Names.
	 */

	public String[] getAddonFields()
	{
		return null;
	}

	/*
	 * showDebugMessage. Shows the Debug message to the Debug console.
	 * @param String message  - the message.
	 */

	public static void showDebugMessage(String message)
	{
		if(debugConsole!=null)
		{
			debugConsole.showDebugMessage(message);
		}
	}

	/*
	 * getParsedDataProcessorClassName. Returns the Parsed Data Processor Class Name.
	 * @param String type - the class type.
	 */

	public String getParsedDataProcessorClassName(String type)
	{
		return null;
	}

	/*
	 * setWakeUPPosition. Setting the Wake Up position of the current Addon
	 * @param long position - the Wake up position.
	 */

	public void setWakeUPPosition(long position)
	{
		localPos = position;
	}

	/*
	 * getType. Returns the current type of the addon.
	 * @return String Type - the type.
	 */

	public String getType()
	{
		return addonType;
	}

	/*
	 * getDisplayName. Returns the current Name displayed in the Addon's page.
	 * @return String Display Name - the name.
	 */

	public String getDisplayName()
	{
		return "Nothing to display";
	}

	/*
	 * getParserClassName. Returns the current Parser Class Name.
	 * @param String type - the class type.
	 */

	public String getParserClassName(String type)
	{
		return null;
	}

	/*
	 * getAddonClassName. Returns the current Addon Class Name.
	 * @return String type - the class type.
	 */

	public String getAddonClassName()
	{
		return null;
	}

	/*
	 * getAccountType. Returns the current AccountType Name.
	 * @return String type - the account type.
	 */

	public String getAccountType()
	{
		return null;
	}

	/*
	 * getReportNames. Returns the current Report Names.
	 * @return String[] names - the report names.
	 */

	public String[] getReportNames()
	{
		return null;
	}

	/*
	 * addDebugMessageListener. Adds an object for displaying Debug Messages.
	 * @param ro.ixlano.ELA.Utils.DebugMessageListenerInterface imds  - the object.
	 */

	public void addDebugMessageListener(DebugMessageListenerInterface imds)
	{
	   debugConsole=imds;
	}

	public void shutdown()
	{
		System.out.println("Shuting down the Addon.");
		// Taking the lock first means the kill waits until any cycle holding the section releases
		// it.
		criticalSection.lock();
		killAddon();
		criticalSection.unlock();
		System.out.println("Addon stopped...");
	}

	/*
	 * setConfiguration. Stores the config reference of the addon.
	 * @param ro.ixlano.ELA.Utils.AddonProperties ap  - the Addon Properties.
	 */

	public void setConfiguration(AddonProperties ap)
	{
		this.config = ap;
		// Saving status needs config set, since saveAddonStatus reads LOGGING_SOURCE from it.
		saveAddonStatus();
	}

	/*
	 * getConfiguration. Getting the Addon Properties of the current Addon
	 * @return ro.ixlano.ELA.Utils.AddonProperties ap  - the Addon Properties instance.
	 */

	public AddonProperties getConfiguration()
	{
		return config;
	}

	public String getAddonVersion()
	{
		return null;
	}


	public void lockCriticalSection(){
		criticalSection.lock();
	}

	public void setHomeDirectory(String szHomeDirectory)
	{
		this.szHomeDirectory=szHomeDirectory;
	}

	public String getHomeDirectory()
	{
		return this.szHomeDirectory;
	}

	/*
	 * setAddonInfo. Storing the Information about the addon during execution.
	 * @param AddonInfo addinfo - the Addon Info.
	 */

	public void setAddonInfo(AddonInfo addinfo)
	{
		this.addonInfo = addinfo;
	}

	/*
	 * saveAddonStatus. Saving the Addon's status in the status Saver.
	 */

	public synchronized void saveAddonStatus()
	{
		// Status is saved only while the addon is running, and only if a saver was registered.
		if(bContinue)
		{
			if(statusSaver != null)
			{
				statusSaver.saveAddonStatus(config.getProperty("LOGGING_SOURCE"),getAddonName());
			}
		}
	}

	/*
	 * getAddonName. Returns the current Name generated by the addon.
	 * @return String Name.
	 */

	public String getAddonName()
	{
		return null;
	}

	/*
	 * setProperties. Copying the rawData Parser instance and the addon Type.
	 * @param SourceParserInterface raw  - the Parser instance.
	 * @param String type  - the Addon Type.
	 */

	public void setProperties(SourceParserInterface raw, String type)
	{
		bContinue = true;
		rawData = raw;
		addonType = type;
	}

	/*
	 * getAddonFieldTypes. Returns the types of the Addon's Fields.
	 * @return String[] Field Types.
	 */

	public String[] getAddonFieldTypes()
	{
		return null;
	}

	/*
	 * executeAction. Generic method implemented in the specific addon classes.
	 */

	public void executeAction(){}

	public void unLockCriticalSection(){
		criticalSection.unlock();
	}

	public void init(DataIOUnit dataIOUnit) throws InvalidAddonPropertiesException{
		try
		{
			ShutdownModule sMod = (ShutdownModule)ObjectStorage.getObject("ShutdownModule");
			sMod.addShutdownListener(this);
			showDebugMessage("Initializing Addon ...");
			this.dataIOUnit = dataIOUnit;
			showDebugMessage("Trying to load parser ...");
			// Requires setAddonInfo before init; the parser class comes from the log type name.
			rawData = (SourceParserInterface)(Class.forName(getParserClassName(addonInfo.getLogTypeName()))).newInstance();
			showDebugMessage("Parser loaded!");
			showDebugMessage("Loading property file...");
			String fileName = getPropertyFileName(addonInfo.getLogTypeName());
			// With no property file the parser is neither configured nor initialized.
			if(fileName!=null)
			{
				FileInputStream fis = new FileInputStream(szHomeDirectory + fileName);
				Properties prop = new Properties();
				try
				{
					prop.load(fis);
				}
				finally
				{
					fis.close();
				}
				showDebugMessage("Property file loaded!");
				showDebugMessage("Setting parser properties and initializing parser...");
				rawData.setConfigFileProperties(prop);
				rawData.setAdvancedParserProperties(config);
				rawData.initializeParser();
				showDebugMessage("Properties set & parser initialized!");
			}
			parsedDataProcessor = (ParsedDataProcessorInterface)(Class.forName(getParsedDataProcessorClassName(addonInfo.getLogTypeName()))).newInstance();
			parsedDataProcessor.init(this.dataIOUnit);
			// Hook for subclasses, run last after parser and processor are ready.
			init();
		}
		catch(Exception e)
		{
			// Failures are printed and reach the caller as InvalidAddonPropertiesException.
			e.printStackTrace();
			throw new InvalidAddonPropertiesException(e.toString());
		}
	}


	public void init()
	{
	}

	/*
	 * getPropertyFileName. Returns the File Name containing the Properties.
	 * @param String szLogTypeName  - the Log Type Name.
	 * @return String Property File Name.
	 */

	public String getPropertyFileName(String szLogTypeName)
	{
		return null;
	}

	/*
	 * run. The main loop of the addon thread.
	 */

	public void run()
	{
		setPriority(Thread.MIN_PRIORITY);
		while(bContinue)
		{
			System.out.println("It's time to wake up!! :))");
			try
			{
				// The lock is held while copying and parsing; RawDataProcessing briefly releases
				// and retakes it at each hour change so shutdown can get in.
				criticalSection.lock();
				rawCollector.init(config, rawData);
				// A wake-up position set from outside overrides the collector offset for this one
				// cycle only; it is reset to 0 after the sleep. One past the end of the copy (the log
				// was rotated or truncated meanwhile) is not used.
				if(localPos > 0 && localPos <= new File(config.getProperty("LOCAL_COPY")).length())
				{
					filePointer = localPos;
				}
				else
				{
					filePointer = rawCollector.getPointer();
					File f = new File(config.getProperty("LOCAL_COPY") + "_pos");
					// The "_pos" file is created only once, holding the start offset; later
					// offsets are written by RawDataProcessing.
					if(!f.exists())
					{
						RandomAccessFile fos = new RandomAccessFile(config.getProperty("LOCAL_COPY") + "_pos", "rw");
						fos.writeLong(filePointer);
						fos.close();
					}
				}
				rawProcessing.init(this, filePointer, config, rawData, parsedDataProcessor, addonInfo);
				criticalSection.unlock();
			}
			catch(Exception e)
			{
				// Any failure is printed and still releases the lock so shutdown and later cycles
				// are not blocked.
				e.printStackTrace();
				criticalSection.unlock();
			}
			try
			{
				System.out.println("It's time to sleep a bit :))");
				// SLEEPTIME is in milliseconds; a missing or non-numeric value throws
				// NumberFormatException and ends the thread.
				sleep(Integer.parseInt(config.getProperty("SLEEPTIME")));
			}
			catch(InterruptedException e)
			{
			}
			oldLogFile = config.getProperty("LOGGING_SOURCE");
			localPos = 0;
			executeAction();
			saveAddonStatus();
		}
	}
}
