/*
 * Reads records from the local log copy, starting at a given offset, parses them and passes the
 * rows to a processor, which flushes them whenever the record hour changes. The first call removes
 * temporary data, and a new source name makes pending data processed first. Each processor call
 * first waits, six seconds at a time, while the database manager reports it is working. At each
 * hour change the addon's critical section is released and retaken, and the record's start offset
 * is written to the position file.
 */
package ro.ixlano.EVL.Addon;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Vector;

import ro.ixlano.ELA.Utils.AddonProperties;
import ro.ixlano.EVL.Utils.DBManagement.DBManager;
import ro.ixlano.java.components.ObjectStorage.ObjectStorage;

/**
 * This class proceeds raw data
 */
public class RawDataProcessing
{
	/**
	 * Set by stopProcess and never cleared here, so later calls parse no records.
	 */
	private boolean stopProcessing = false;
	/**
	 * Hour of the last stored record, -1 until the first one; kept across calls.
	 */
	private int defaultHour = -1;
	private String oldLogFileName = null;
	private DBManager dbManager = null;
	private boolean grrr = false;

	public RawDataProcessing()
	{
		dbManager = (DBManager)ObjectStorage.getObject("DBManager");
	}

	public void init(Addon addon, long filePointer, AddonProperties config, SourceParserInterface parser, ParsedDataProcessorInterface pdpi, AddonInfo addonInfo)
	{
		Object raw = null;
		SourceParserInterface mainParser = parser;
		Object currentRecordID = null;
		RandomAccessFile raFile;
		try
		{
			raFile = new RandomAccessFile(config.getProperty("LOCAL_COPY"), "r");
		}
		catch(IOException ioe)
		{
			return;
		}
		try
		{
			raFile.seek(filePointer);
		}
		catch(IOException ioe)
		{
			closeQuietly(raFile);
			return;
		}
		try
		{
			if(oldLogFileName == null)
			{
				while(dbManager.isWorking())
				{
					try
					{
						Thread.sleep(6000);
					}
					catch(Exception e){}
				}
				pdpi.removeTemporalData();
			}
			// On the first call oldLogFileName is null, so processData also runs here.
			if(!config.getProperty("LOGGING_SOURCE").equals(oldLogFileName))
			{
				while(dbManager.isWorking())
				{
					try
					{
						Thread.sleep(6000);
					}
					catch(Exception e){}
				}
				pdpi.processData();
			}

			mainParser.setAdvancedParserProperties(config);
			while(((raw = mainParser.getNextRecord(raFile)) != null)&&(stopProcessing == false))
			{
				try
				{
					mainParser.parseRecord(raw);
					while(mainParser.hasMoreRecords())
					{
						Vector saver = null;
						saver = mainParser.getParsedRecord(addonInfo);
						int recordHour = mainParser.getRecordHour();
						if(saver != null)
						{
							if((defaultHour != (-1)))
							{
								// For hours 13, 13, 14 the first two are stored and the third
								// flushes them, then is stored as the first of hour 14.
								if(recordHour != defaultHour)
								{
									while(dbManager.isWorking())
									{
										Thread.sleep(6000);
									}
									pdpi.processData();
									// Gives a waiting shutdown, which locks the same section, a
									// chance to run between hours.
									addon.unLockCriticalSection();
									addon.lockCriticalSection();
									defaultHour = recordHour;
									// The offset where this record starts is saved so a restart resumes
									// after the flushed hour.
									RandomAccessFile raFile2 = new RandomAccessFile(config.getProperty("LOCAL_COPY") + "_pos", "rw");
									raFile2.writeLong(filePointer);
									raFile2.close();
									while(dbManager.isWorking())
									{
										Thread.sleep(6000);
									}
									pdpi.storeRecordTemporally(saver);
									continue;
								}
							}
							else
							{
								defaultHour = recordHour;
							}
							while(dbManager.isWorking())
							{
								Thread.sleep(6000);
							}
							pdpi.storeRecordTemporally(saver);
						}
					}
				}
				catch(Exception e){}
				// Advances even when parsing threw, since that exception is ignored, so a bad
				// record is skipped.
				filePointer = raFile.getFilePointer();
			}
			Addon.showDebugMessage("Log file parsed!");
		}
		catch(IOException ioe)
		{
		}
		closeQuietly(raFile);
		oldLogFileName = config.getProperty("LOGGING_SOURCE");
	}

	// Releases the local copy so it can be overwritten on the next cycle.
	private void closeQuietly(RandomAccessFile raFile)
	{
		try
		{
			raFile.close();
		}
		catch(IOException ioe){}
	}

	public void stopProcess()
	{
		Addon.showDebugMessage("Parsing Stopped!");
		stopProcessing = true;
	}
}
