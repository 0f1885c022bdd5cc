package ro.ixlano.EVL.Addon;

import java.io.File;
import java.io.FileNotFoundException;

import ro.ixlano.ELA.Utils.AddonProperties;
import ro.ixlano.EVL.Utils.io.FileTransporter;

/**
 * This class collects and saves raw data for
 * further processing
 */
public class RawDataCollector
{
	private long iFilePointer;
	private String oldFileName = null;

	public RawDataCollector()
	{
		iFilePointer = 0;
	}

	public long getPointer()
	{
		return this.iFilePointer;
	}

	/**
	 * Copies the source to LOCAL_COPY and sets the offset where parsing resumes: 0 for the first
	 * call, a missing copy, a new source or a source now shorter than the old copy; else the old
	 * copy length, e.g. 5000 bytes already seen means resume at 5000.
	 */
	public void init(AddonProperties config, SourceParserInterface mainParser) throws FileNotFoundException
	{
		String szDest = config.getProperty("LOCAL_COPY");
		String szLogFile = config.getProperty("LOGGING_SOURCE");
		Addon.showDebugMessage("Copying " + szLogFile + " log file\nto " + szDest + " local copy file...");
		if(oldFileName == null)
		{
			oldFileName = szLogFile;
			iFilePointer = 0;
			copyFile(szLogFile, szDest);
		}
		else
		{
			File f;
			try
			{
				// new File(null) throws NullPointerException, so a missing LOCAL_COPY surfaces as
				// FileNotFoundException.
				f = new File(szDest);
			}
			catch(NullPointerException npe)
			{
				throw new FileNotFoundException(szDest);
			}
			if(!f.exists())
			{
				oldFileName = szLogFile;
				iFilePointer = 0;
				copyFile(szLogFile, szDest);
				return;
			}
			// Length is read before the copy overwrites the file, so it marks where old data
			// ended.
			long length = f.length();
			if(oldFileName.equals(szLogFile))
			{
				iFilePointer = length;
			}
			else
			{
				oldFileName = szLogFile;
				iFilePointer = 0;
			}
			copyFile(szLogFile, szDest);
			// A copy shorter than the old one means the log was rotated or truncated: start over.
			if(iFilePointer > f.length())
			{
				iFilePointer = 0;
			}
			Addon.showDebugMessage("File copied!");
			f = null;
		}
		return;
	}

	/**
	 * Copies file
	 *
	 * @param szSource source file name
	 * @param szDestination destination file name
	 */

	private void copyFile(String szSource, String szDestination) throws FileNotFoundException
	{
		FileTransporter ft = new FileTransporter();
		// A failed copy is reported as a missing source file.
		if(ft.copy(szSource, szDestination) == false)
		{
			throw new FileNotFoundException(szSource);
		}
	}
}
