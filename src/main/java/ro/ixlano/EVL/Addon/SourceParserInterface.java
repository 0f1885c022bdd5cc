/*
 * Contract for log parsers: settings are given, initializeParser runs, then getNextRecord reads a
 * raw record, parseRecord splits it, and getParsedRecord and getRecordHour are read while
 * hasMoreRecords holds.
 */
package ro.ixlano.EVL.Addon;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Properties;
import java.util.Vector;

import ro.ixlano.ELA.Utils.AddonProperties;

/**
 * All parser class must implement this interface
 *
 */
public interface SourceParserInterface
{
	public abstract void setConfigFileProperties(Properties config);

	public abstract Vector getParsedRecord(AddonInfo addinfo);

	public abstract void parseRecord(Object record) throws InvalidDataFormatException;

	/**
	 * Returning null ends the caller's read loop.
	 */
	public abstract Object getNextRecord(RandomAccessFile raFile) throws IOException;

	public abstract int getRecordHour();

	public abstract boolean hasMoreRecords();

	public abstract void initializeParser() throws InvalidAddonPropertiesException;

	public abstract void setAdvancedParserProperties(AddonProperties config);
}
